package graphics;

import geometry.Vec3;

/**
 * Orders sky regions (render.Pair.keyFor) by how near their centre lies to the look direction.
 */
public final class SortKey {
  public Vec3 look;

  // Cosine of the angle between the region's centre and look; the shared bucket -1 comes first.
  public float score(int key) {
    if (key < 0 || look == null) {
      return Float.MAX_VALUE;
    }
    double dec = (key / 12 - 2.5) * Math.PI / 6;
    double ra = (key % 12 - 5.5) * Math.PI / 6;
    return (float) (Math.cos(dec) * (Math.cos(ra) * look.x + Math.sin(ra) * look.y) + Math.sin(dec) * look.z);
  }
}
