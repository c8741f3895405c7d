package scene;

import geometry.Vec3;

/**
 * Something placed on the sky at a direction (a unit vector, see util.MathUtil.vectorOf).
 */
public class SceneObject {
  public Vec3 location;

  public SceneObject(Vec3 location) {
    this.location = location;
  }
}
