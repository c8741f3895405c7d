// Stand-in for a request run on a shared pool: the callback's value is computed off the calling thread.
package tasks;

import app.request.RequestCallback;
import config.RequestConfig;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import pools.ThreadPoolHolder;

public final class RequestTask {
    public final RequestConfig config;
    public final RequestCallback callback;
    public final ThreadPoolHolder pool;
    private Future<Object> future;

    public RequestTask(RequestConfig config, RequestCallback callback, ThreadPoolHolder pool) {
        this.config = config;
        this.callback = callback;
        this.pool = pool;
    }

    public synchronized Future<Object> start() {
        if (future == null) future = pool.executor().submit(callback::get);
        return future;
    }

    public Object get() throws InterruptedException, ExecutionException {
        return start().get();
    }
}
