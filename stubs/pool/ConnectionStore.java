// Stand-in for OkHttp's RealConnectionPool: keeps idle connections and closes those idle past keep-alive (5 units).
package pool;

import java.io.Closeable;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tasks.ScheduledTask;
import tasks.TaskGroup;
import tasks.TaskScheduler;

public final class ConnectionStore {
    public final int maxIdleConnections = 5;
    public final long keepAliveNanos;
    public final TaskGroup cleanupQueue;
    private final LinkedHashMap<Closeable, Long> idleSince = new LinkedHashMap<>();
    private final ScheduledTask cleanupTask = new ScheduledTask("OkHttp ConnectionPool") {
        @Override
        public long runOnce() {
            return cleanup(System.nanoTime());
        }
    };

    public ConnectionStore(TaskScheduler scheduler, TimeUnit timeUnit) {
        this.keepAliveNanos = timeUnit.toNanos(5);
        this.cleanupQueue = scheduler.newQueue();
    }

    public void put(Closeable connection) {
        synchronized (this) {
            idleSince.put(connection, System.nanoTime());
        }
        cleanupQueue.schedule(cleanupTask, 0L);
    }

    public synchronized int idleCount() {
        return idleSince.size();
    }

    // Closes the longest-idle connection when it is past keep-alive or over the limit; returns the nanos
    // until the next check, or -1 when nothing is left.
    public long cleanup(long now) {
        Closeable evict = null;
        long longest = -1L;
        synchronized (this) {
            for (Map.Entry<Closeable, Long> e : idleSince.entrySet()) {
                long idle = now - e.getValue();
                if (idle > longest) {
                    longest = idle;
                    evict = e.getKey();
                }
            }
            if (evict == null) return -1L;
            if (longest < keepAliveNanos && idleSince.size() <= maxIdleConnections) return keepAliveNanos - longest;
            idleSince.remove(evict);
        }
        try {
            evict.close();
        } catch (IOException ignored) {
        }
        return 0L;
    }
}
