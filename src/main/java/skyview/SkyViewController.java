/*
 * Reads the sky model's current pointing and passes it on: line of sight and perpendicular go
 * straight to the controller, the zenith goes through a command queued on the controller, and the
 * surface is then asked for a redraw.
 */
package skyview;

import app.compass.RendererController;
import app.compass.SceneRenderer;
import astronomy.SkyModel;
import overlays.OverlayManager;
import surface.SurfaceCommandQueue;

/**
 * Hands the model's pointing to the renderer and asks for a frame.
 */
public final class SkyViewController {
    public final RendererController controller;
    public final SkyModel model;
    public final OverlayManager overlayManager;
    public final SurfaceCommandQueue renderView;

    public SkyViewController(RendererController controller, SkyModel model, OverlayManager overlayManager) {
        this.controller = controller;
        this.model = model;
        this.overlayManager = overlayManager;
        this.renderView = controller.surfaceHelper;
    }

    public void updateView() {
        SkyModel.Pointing p = model.getPointing();
        SceneRenderer scene = (SceneRenderer) controller.renderer;
        controller.setViewDirection(p.lineOfSight, p.perpendicular);
        // The command captures p, so the zenith it sets matches the pointing read above even if
        // the model moves before the command runs.
        controller.queue(() -> scene.viewState.zenith = p.zenith);
        renderView.requestRedraw();
    }
}
