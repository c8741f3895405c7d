// Stand-in for WorkManager's SettableFuture: completed once by set/setException/cancel.
package futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ResultFuture<V> implements Future<V> {
    private final CountDownLatch done = new CountDownLatch(1);
    private V value;
    private Throwable error;
    private boolean cancelled;

    public boolean set(V v) {
        return complete(v, null, false);
    }

    public boolean setException(Throwable t) {
        // Unlike WorkManager's SettableFuture, which rejects a null Throwable, this stub accepts
        // null and completes with a null result.
        return complete(null, t, false);
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        // mayInterrupt is ignored here, whereas the real future records a cancel(true) as an
        // interruption and interrupts the task.
        return complete(null, null, true);
    }

    private boolean complete(V v, Throwable t, boolean cancel) {
        synchronized (this) {
            if (done.getCount() == 0) return false;
            value = v;
            error = t;
            cancelled = cancel;
            done.countDown();
        }
        return true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) throw new TimeoutException();
        return result();
    }

    private synchronized V result() throws ExecutionException {
        if (cancelled) throw new CancellationException();
        if (error != null) throw new ExecutionException(error);
        return value;
    }
}
