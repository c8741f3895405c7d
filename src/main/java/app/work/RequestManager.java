package app.work;

import render.RenderFrame;

/**
 * Hands each frame for a request to the dispatcher (ObjectManagerUpdateTask kind 7).
 */
public final class RequestManager {
    public interface Dispatcher {
        void dispatch(Request request, RenderFrame frame);
    }

    public final Dispatcher dispatcher;

    public RequestManager(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
