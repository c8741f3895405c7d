package app.compass;

public final class AngleTask implements Runnable {
    public final int kind;
    public final ControllerBase target;
    public final float angle;

    public AngleTask(RendererController rendererController, float f, int i) {
        this.kind = i;
        this.target = rendererController;
        this.angle = f;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                SceneRenderer renderer = (SceneRenderer) this.target.renderer;
                // Setting viewChanged makes the renderer pick up the new field of view.
                renderer.viewState.fieldOfView = this.angle;
                renderer.viewChanged = true;
                return;
            }
            default: {
                SceneRenderer renderer = (SceneRenderer) this.target.renderer;
                float f = this.angle;
                // snap the angle to the nearest quarter turn
                float round = ((float) Math.round(f * 0.63661975f)) * 1.5707964f;
                renderer.viewState.rotation = round;
                double d = round;
                Math.cos(d);
                Math.sin(d);
                return;
            }
        }
    }
}
