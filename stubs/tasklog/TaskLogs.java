// Stand-in for OkHttp's task logger: lines such as "Q10000 finished run in  12 ms: name".
package tasklog;

import tasks.ScheduledTask;
import tasks.TaskGroup;
import tasks.TaskScheduler;

public final class TaskLogs {
    public static void log(ScheduledTask task, TaskGroup queue, String message) {
        TaskScheduler.logger.fine(queue.name + ' ' + String.format("%-22s", message) + ": " + task.name);
    }

    public static String formatDuration(long ns) {
        String s = ns < 999_500L ? (ns + 500L) / 1000L + " µs"
                : ns < 999_500_000L ? (ns + 500_000L) / 1_000_000L + " ms"
                : (ns + 500_000_000L) / 1_000_000_000L + " s ";
        return String.format("%6s", s);
    }
}
