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

  // Right ascension and declination in degrees to the unit vector pointing there.
  public static Vec3 vectorOf(float ra, float dec) {
    double r = Math.toRadians(ra);
    double d = Math.toRadians(dec);
    return new Vec3((float) (Math.cos(d) * Math.cos(r)), (float) (Math.cos(d) * Math.sin(r)), (float) Math.sin(d));
  }

  // The angle of (x, y) in radians in [0, 2 pi), as atan2(y, x): a right ascension never comes out negative.
  public static float angle(float y, float x) {
    float angle = (float) Math.atan2(y, x);
    return angle < 0 ? angle + 2 * (float) Math.PI : angle;
  }
}
