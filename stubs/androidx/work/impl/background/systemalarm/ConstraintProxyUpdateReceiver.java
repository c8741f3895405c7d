// Stand-in for WorkManager's ConstraintProxyUpdateReceiver: switches the proxy receivers off the main thread
// (ObjectManagerUpdateTask kind 1).
package androidx.work.impl.background.systemalarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.work.ObjectManagerUpdateTask;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import androidx.work.Logger;

public class ConstraintProxyUpdateReceiver extends BroadcastReceiver {
    public static final String TAG = "ConstrntProxyUpdtRecvr";
    public static final String ACTION = "androidx.work.impl.background.systemalarm.UpdateProxies";
    /**
     * Its own single-thread executor, whereas WorkManager runs this update on its task executor.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION.equals(intent.getAction())) {
            Logger.get().debug(TAG, "Ignoring unknown action " + (intent == null ? null : intent.getAction()));
            return;
        }
        executor.execute(new ObjectManagerUpdateTask(intent, context, goAsync(), 1));
    }
}
