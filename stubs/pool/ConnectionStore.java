// Stand-in for OkHttp's RealConnectionPool, made by ImageLoadCallback kind 22; the app pools no connections in it.
package pool;

import java.util.concurrent.TimeUnit;

import tasks.TaskScheduler;

public final class ConnectionStore {
    public ConnectionStore(TaskScheduler scheduler, TimeUnit timeUnit) {
    }
}
