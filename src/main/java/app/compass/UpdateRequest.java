package app.compass;

/**
 * Asks the GL thread to call the layer's loadTextures before the next frame.
 */
public final class UpdateRequest {
  public final RenderLayer layer;
  public final boolean forceReload;

  public UpdateRequest(RenderLayer layer, boolean forceReload) {
    this.layer = layer;
    this.forceReload = forceReload;
  }
}
