package app.compass;

import geometry.Vec3;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The view the renderer draws (field of view in degrees, screen rotation in radians, sky directions
 * of look, up and the zenith) and the layer updates waiting for the GL thread.
 */
public final class RenderState {
  public float fieldOfView = 45;
  public float rotation;
  public boolean nightMode;
  public Vec3 lookDir = new Vec3(1, 0, 0);
  public Vec3 upDir = new Vec3(0, 0, 1);
  public Vec3 zenith = new Vec3(0, 0, 1);
  public final ConcurrentLinkedQueue<UpdateRequest> pendingUpdates = new ConcurrentLinkedQueue<>();
}
