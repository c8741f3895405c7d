// Stand-in for OkHttp's TaskRunner: worker threads (DispatchTask's default kind) take due tasks from the queues.
package tasks;

import app.compass.DispatchTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import util.threads.NamedDaemonThreadFactory;

public final class TaskScheduler {
    public static final Logger logger = Logger.getLogger(TaskScheduler.class.getName());
    public static final TaskScheduler shared = new TaskScheduler(new Backend());

    public static final class Backend {
        public final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<>(), new NamedDaemonThreadFactory("OkHttp TaskRunner", true));
    }

    public final Backend backend;
    private final Runnable worker = new DispatchTask(this, -1);
    private final List<TaskGroup> readyQueues = new ArrayList<>();
    private boolean coordinatorWaiting;
    private int nextQueueName = 10000;

    public TaskScheduler(Backend backend) {
        this.backend = backend;
    }

    public synchronized TaskGroup newQueue() {
        return new TaskGroup(this, "Q" + nextQueueName++);
    }

    // Called with the monitor held after a queue's tasks changed.
    void kickCoordinator(TaskGroup queue) {
        if (queue.activeTask == null) {
            if (queue.futureTasks.isEmpty()) readyQueues.remove(queue);
            else if (!readyQueues.contains(queue)) readyQueues.add(queue);
        }
        if (coordinatorWaiting) notify();
        else backend.executor.execute(worker);
    }

    // Called with the monitor held; returns the next due task, waiting for it if needed, or null when idle.
    public ScheduledTask awaitTaskToRun() {
        while (!readyQueues.isEmpty()) {
            long now = System.nanoTime();
            long minDelay = Long.MAX_VALUE;
            ScheduledTask ready = null;
            for (TaskGroup queue : readyQueues) {
                ScheduledTask candidate = queue.futureTasks.get(0);
                long delay = Math.max(0L, candidate.nextExecuteNanoTime - now);
                if (delay < minDelay) {
                    minDelay = delay;
                    ready = candidate;
                }
            }
            if (minDelay == 0L) {
                TaskGroup queue = ready.queue;
                queue.futureTasks.remove(ready);
                queue.activeTask = ready;
                readyQueues.remove(queue);
                // Another worker starts only when no coordinator waits, whereas TaskRunner also
                // starts one whenever a second task is already due.
                if (!readyQueues.isEmpty() && !coordinatorWaiting) backend.executor.execute(worker);
                return ready;
            }
            // A waiting coordinator keeps its own wake-up time here, whereas OkHttp's TaskRunner
            // notifies it when this task is due sooner than that wake-up.
            if (coordinatorWaiting) return null;
            coordinatorWaiting = true;
            try {
                wait(minDelay / 1_000_000L, (int) (minDelay % 1_000_000L));
            } catch (InterruptedException e) {
                for (TaskGroup queue : readyQueues) queue.futureTasks.clear();
                readyQueues.clear();
                return null;
            } finally {
                coordinatorWaiting = false;
            }
        }
        return null;
    }

    public static void runTask(TaskScheduler runner, ScheduledTask task) {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(task.name);
        long delay = -1L;
        try {
            delay = task.runOnce();
        } finally {
            synchronized (runner) {
                TaskGroup queue = task.queue;
                queue.activeTask = null;
                if (delay != -1L) queue.scheduleLocked(task, delay);
                if (!queue.futureTasks.isEmpty() && !runner.readyQueues.contains(queue)) runner.readyQueues.add(queue);
            }
            thread.setName(oldName);
        }
    }
}
