/*
 * Applies an angle to the SceneRenderer behind a RendererController when run. Kind 0 sets the
 * field of view and raises viewChanged. Any other kind stores a rotation snapped to a multiple of
 * π/2.
 */
package app.compass;

public final class AngleTask implements Runnable {
    public final int kind;
    public final ControllerBase target;
    public final float angle;

    public AngleTask(RendererController rendererController, float angle, int kind) {
        this.kind = kind;
        this.target = rendererController;
        this.angle = angle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                SceneRenderer renderer = (SceneRenderer) this.target.renderer;
                renderer.viewState.fieldOfView = this.angle;
                renderer.viewChanged = true;
                return;
            }
            default: {
                SceneRenderer renderer = (SceneRenderer) this.target.renderer;
                // snap the angle to the nearest quarter turn
                float round = Math.round(this.angle * 0.63661975f) * 1.5707964f;
                // With angle 2.5, 2.5 × 0.6366 ≈ 1.59 rounds to 2, so rotation ≈ 3.1416. With
                // angle 0.7, 0.45 rounds to 0, so rotation is 0. This branch does not set
                // viewChanged.
                renderer.viewState.rotation = round;
                return;
            }
        }
    }
}
