package commands;

import java.util.LinkedList;

import app.compass.CommandQueue;

/**
 * Holds an AtomicSection's commands until DispatchTask kind 0 runs them together on the GL thread.
 */
public class PendingCommandQueue implements CommandQueue {
    public final LinkedList<Runnable> pending = new LinkedList<>();

    // The size is only a hint; the list grows as needed.
    public PendingCommandQueue(int capacity) {
    }

    @Override
    public void queueEvent(Runnable command) {
        pending.add(command);
    }
}
