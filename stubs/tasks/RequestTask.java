// Stand-in for a library's pooled request task, which RequestFactory.createRequest makes; the app runs none.
package tasks;

import app.request.RequestCallback;
import config.RequestConfig;
import pools.ThreadPoolHolder;

public final class RequestTask {
    public RequestTask(RequestConfig config, RequestCallback callback, ThreadPoolHolder pool) {
    }
}
