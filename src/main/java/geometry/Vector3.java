package geometry;

/**
 * Three coordinates; Vec3 adds the arithmetic.
 */
public class Vector3 {
  public float x;
  public float y;
  public float z;

  public Vector3(float x, float y, float z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public Vector3 copy() {
    return new Vec3(x, y, z);
  }
}
