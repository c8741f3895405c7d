package app.compass;

import geometry.Vec3;

/**
 * Sends commands to a SceneRenderer through getQueue(), so that they run on the GL thread.
 */
public abstract class ControllerBase {
  public final Object renderer;

  public ControllerBase(Object renderer) {
    this.renderer = renderer;
  }

  public abstract CommandQueue getQueue();

  public void queue(Runnable command) {
    getQueue().queueEvent(command);
  }

  // Points the view: look and up are sky directions.
  public void setViewDirection(Vec3 look, Vec3 up) {
    SceneRenderer scene = (SceneRenderer) renderer;
    queue(() -> {
      scene.viewState.lookDir = look;
      scene.viewState.upDir = up;
      scene.viewChanged = true;
    });
  }

  // Shows the search arrow pointing at target, or hides it for null.
  public void setSearchTarget(Vec3 target) {
    SceneRenderer scene = (SceneRenderer) renderer;
    queue(() -> scene.setSearchTarget(target));
  }
}
