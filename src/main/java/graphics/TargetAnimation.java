package graphics;

import geometry.Trail;
import geometry.Vec3;

/**
 * The search target's mark: offset is its sky direction, position where it falls on screen through
 * trail; progress runs towards 1 while it is on screen.
 */
public final class TargetAnimation {
  public Trail trail;
  public Vec3 offset = new Vec3(0, 0, 1);
  public Vec3 position;
  public float progress;
  public long lastUpdateMillis = System.currentTimeMillis();

  // True while the target is in front of the eye and inside the view.
  public boolean isActive() {
    if (trail == null || offset == null) {
      return false;
    }
    Vec3 p = Trail.pointAt(trail, offset);
    return p.z > 0 && Math.abs(p.x) < trail.halfWidth && Math.abs(p.y) < trail.halfHeight;
  }
}
