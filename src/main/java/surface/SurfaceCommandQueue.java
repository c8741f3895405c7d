package surface;

import android.opengl.GLSurfaceView;

import app.compass.CommandQueue;

/**
 * Runs commands on a GLSurfaceView's GL thread and asks it for new frames.
 */
public final class SurfaceCommandQueue implements CommandQueue {
    public final GLSurfaceView view;

    // The second argument only tells callers apart; it does not change the behaviour.
    public SurfaceCommandQueue(GLSurfaceView view, int kind) {
        this.view = view;
    }

    @Override
    public void queueEvent(Runnable command) {
        view.queueEvent(command);
    }

    public void requestRedraw() {
        view.requestRender();
    }
}
