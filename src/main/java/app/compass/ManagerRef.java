package app.compass;

/**
 * Names the layer that an ObjectManagerUpdateTask (kinds 2 to 5) fills.
 */
public final class ManagerRef extends LayerHandle {
  public final Object manager;

  public ManagerRef(RenderLayer layer) {
    super(layer);
    manager = layer;
  }
}
