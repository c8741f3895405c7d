// Stand-in for WorkManager's ConstraintProxy: a receiver enabled while work waits on a constraint.
package androidx.work.impl.background.systemalarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.Logger;

public abstract class ConstraintProxy extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.get().debug("ConstraintProxy", "onReceive : " + intent);
    }
}
