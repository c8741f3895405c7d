package geometry;

/**
 * A direction or point on the sky. Every operation returns a new vector and leaves this one as it is.
 */
public class Vec3 {
  public float x;
  public float y;
  public float z;

  public Vec3(float x, float y, float z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public Vec3 copy() {
    return new Vec3(x, y, z);
  }

  public Vec3 add(Vec3 o) {
    return new Vec3(x + o.x, y + o.y, z + o.z);
  }

  public Vec3 subtract(Vec3 o) {
    return new Vec3(x - o.x, y - o.y, z - o.z);
  }

  public Vec3 scale(float s) {
    return new Vec3(x * s, y * s, z * s);
  }

  public float dot(Vec3 o) {
    return x * o.x + y * o.y + z * o.z;
  }

  public Vec3 cross(Vec3 o) {
    return new Vec3(y * o.z - z * o.y, z * o.x - x * o.z, x * o.y - y * o.x);
  }

  // Unit vector of the same direction; a zero vector stays zero.
  public Vec3 normalize() {
    float length = (float) Math.sqrt(dot(this));
    return scale(length == 0 ? 0 : 1 / length);
  }
}
