// Stand-in for the runnable that androidx.core's RequestExecutor.ReplyRunnable posts: it hands a result to its
// consumer (kind 11) on the thread it runs on.
package tasks;

import callbacks.ResultConsumer;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public TaskRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        ((ResultConsumer) target).accept(value);
    }
}
