/*
 * A ControllerBase whose queue is a SurfaceCommandQueue built over the GLSurfaceView. It also
 * creates AtomicSections that share its renderer. Each section gets its own PendingCommandQueue
 * and an id from a static counter.
 */
package app.compass;

import android.opengl.GLSurfaceView;

import java.util.Objects;

import commands.PendingCommandQueue;

import surface.SurfaceCommandQueue;

public final class RendererController extends ControllerBase {
    public final SurfaceCommandQueue surfaceHelper;

    public RendererController(SceneRenderer sceneRenderer, GLSurfaceView glSurfaceView) {
        super(sceneRenderer);
        // requireNonNull makes a null surface view fail here with NullPointerException.
        surfaceHelper = new SurfaceCommandQueue(Objects.requireNonNull(glSurfaceView), 7);
    }

    @Override
    public final CommandQueue getQueue() {
        return surfaceHelper;
    }

    public final AtomicSection createSection() {
        AtomicSection section = new AtomicSection((SceneRenderer) renderer);
        section.queue = new PendingCommandQueue(4);
        // The counter is read and incremented under the AtomicSection.class lock, so concurrent
        // calls get distinct ids: the first is 0, then 1 and so on.
        synchronized (AtomicSection.class) {
            section.id = AtomicSection.nextId++;
        }
        return section;
    }

    @Override
    public final String toString() {
        return "RendererController";
    }
}
