package app.compass;

/**
 * Lets the settings switch a layer on and off (SetFlagTask kind 1).
 */
public class LayerHandle {
  public final RenderLayer layer;

  public LayerHandle(RenderLayer layer) {
    this.layer = layer;
  }
}
