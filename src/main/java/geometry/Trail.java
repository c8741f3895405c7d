package geometry;

/**
 * A 4x4 transform in GL's column-major order, and the half size of the area it maps onto.
 */
public final class Trail {
  public final float[] m = new float[16];
  public float halfWidth;
  public float halfHeight;

  public Trail() {
    m[0] = m[5] = m[10] = m[15] = 1;
  }

  // Maps a point with the perspective divide; z is the clip w, negative behind the eye.
  public static Vec3 pointAt(Trail t, Vec3 v) {
    float[] m = t.m;
    float w = m[3] * v.x + m[7] * v.y + m[11] * v.z + m[15];
    return new Vec3((m[0] * v.x + m[4] * v.y + m[8] * v.z + m[12]) / w,
        (m[1] * v.x + m[5] * v.y + m[9] * v.z + m[13]) / w, w);
  }
}
