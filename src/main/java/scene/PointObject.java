package scene;

import geometry.Vec3;

/**
 * A star or other point: ARGB colour, size in pixels, and the half of star_point it shows (0).
 */
public final class PointObject extends SceneObject {
  public int color;
  public float size;
  public Integer shape = 0;

  public PointObject(Vec3 location, int color, float size) {
    super(location);
    this.color = color;
    this.size = size;
  }
}
