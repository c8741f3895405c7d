package app.work;

import android.os.Handler;

import render.RenderFrame;

/**
 * Hands each frame for a request to the dispatcher on the handler's thread (ObjectManagerUpdateTask kind 7).
 */
public final class RequestManager {
    public interface Dispatcher {
        void dispatch(Request request, RenderFrame frame);
    }

    public final Dispatcher dispatcher;
    public final Handler handler;

    public RequestManager(Dispatcher dispatcher, Handler handler) {
        this.dispatcher = dispatcher;
        this.handler = handler;
    }

    public void deliver(Request request, RenderFrame frame) {
        handler.post(new ObjectManagerUpdateTask(this, request, frame, 7));
    }
}
