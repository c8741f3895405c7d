// Stand-in for OkHttp's TaskQueue: tasks of one queue run one at a time, in schedule order.
package tasks;

import java.util.ArrayList;
import java.util.List;

public final class TaskGroup {
    public final TaskScheduler scheduler;
    public final String name;
    public final List<ScheduledTask> futureTasks = new ArrayList<>();
    public ScheduledTask activeTask;

    public TaskGroup(TaskScheduler scheduler, String name) {
        this.scheduler = scheduler;
        this.name = name;
    }

    public void schedule(ScheduledTask task, long delayNanos) {
        synchronized (scheduler) {
            if (scheduleLocked(task, delayNanos)) scheduler.kickCoordinator(this);
        }
    }

    // Keeps futureTasks sorted by run time; true when the task became the first one.
    boolean scheduleLocked(ScheduledTask task, long delayNanos) {
        task.queue = this;
        long at = System.nanoTime() + delayNanos;
        int existing = futureTasks.indexOf(task);
        if (existing != -1) {
            if (task.nextExecuteNanoTime <= at) return false;
            futureTasks.remove(existing);
        }
        task.nextExecuteNanoTime = at;
        int i = 0;
        while (i < futureTasks.size() && futureTasks.get(i).nextExecuteNanoTime - at <= 0) i++;
        futureTasks.add(i, task);
        return i == 0;
    }
}
