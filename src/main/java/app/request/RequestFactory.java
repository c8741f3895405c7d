/*
 * Builds RequestTasks from a config id and callback. Every task shares one pool holder created
 * with argument 7.
 */
package app.request;

import config.RequestConfig;

import pools.ThreadPoolHolder;

import tasks.RequestTask;

public abstract class RequestFactory {

    /**
     * Being static, the pool is created once when the class loads and handed to every task.
     */
    public static final ThreadPoolHolder sharedPool = new ThreadPoolHolder(7);

    public static RequestTask createRequest(int configId, RequestCallback callback) {
        var requestConfig = new RequestConfig(configId);
        return new RequestTask(requestConfig, callback, sharedPool);
    }

}
