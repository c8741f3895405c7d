package util;

import geometry.Trail;
import geometry.Vec3;

/**
 * Sky geometry helpers.
 */
public final class MathUtil {
  private MathUtil() {
  }

  // Turns a direction by the rotation part of the transform (no translation, no divide).
  public static Vec3 project(Trail t, Vec3 v) {
    float[] m = t.m;
    return new Vec3(m[0] * v.x + m[4] * v.y + m[8] * v.z, m[1] * v.x + m[5] * v.y + m[9] * v.z,
        m[2] * v.x + m[6] * v.y + m[10] * v.z);
  }
}
