package math;

/**
 * The sensor code's name for a sky vector.
 */
public class Vec3 extends geometry.Vec3 {
  public Vec3(float x, float y, float z) {
    super(x, y, z);
  }
}
