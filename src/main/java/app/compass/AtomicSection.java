/*
 * A ControllerBase whose command queue is a PendingCommandQueue. RendererController.createSection
 * sets its queue and id, and DispatchTask kind 0 runs the queued commands and replaces the queue.
 */
package app.compass;

import commands.PendingCommandQueue;

public final class AtomicSection extends ControllerBase {
    /**
     * Shared counter that createSection reads and increments under the AtomicSection.class lock.
     */
    public static int nextId = 0;
    public PendingCommandQueue queue;
    public int id;

    public AtomicSection(Object renderer) {
        super(renderer);
    }

    @Override
    public final CommandQueue getQueue() {
        // Stays null until queue is assigned, because the constructor does not set it.
        return queue;
    }

    @Override
    public final String toString() {
        return "AtomicSection" + id;
    }
}
