package app.compass;

/**
 * Where a controller's commands go: the GL thread's event queue, or an AtomicSection's pending list.
 */
public interface CommandQueue {
  void queueEvent(Runnable command);
}
