// Stand-in for OkHttp's concurrent Task: a unit of work run by TaskScheduler.
package tasks;

public abstract class ScheduledTask {
    public final String name;
    public TaskGroup queue;
    public long nextExecuteNanoTime = -1L;

    public ScheduledTask(String name) {
        this.name = name;
    }

    // Runs once; returns the delay in nanoseconds before the next run, or -1 for no repeat.
    public abstract long runOnce();
}
