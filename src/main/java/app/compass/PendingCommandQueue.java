package app.compass;

/**
 * RendererController's name for an AtomicSection's queue.
 */
public final class PendingCommandQueue extends commands.PendingCommandQueue {
  public PendingCommandQueue(int capacity) {
    super(capacity);
  }
}
