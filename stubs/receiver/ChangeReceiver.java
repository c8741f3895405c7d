// Stand-in for AppCompat's auto night-mode receiver: a broadcast resets its owner.
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import model.loader.ReceiverLoaderBase;

public class ChangeReceiver extends BroadcastReceiver {
    public final ReceiverLoaderBase owner;
    public final int kind;

    public ChangeReceiver(ReceiverLoaderBase owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.reset();
    }
}
