// Stand-in for AndroidX ProfileInstallReceiver: answers an install request with the installer's result code.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import image.callback.ImageLoadCallback;

import java.io.IOException;
import java.io.InputStream;

public class ProfileInstallReceiver extends BroadcastReceiver {
    public static final String ACTION_INSTALL_PROFILE = "androidx.profileinstaller.action.INSTALL_PROFILE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_INSTALL_PROFILE.equals(intent.getAction())) {
            return;
        }
        ImageLoadCallback diagnostics = new ImageLoadCallback(this, 0);
        try (InputStream profile = context.getAssets().open("dexopt/baseline.prof")) {
            // A profile is shipped, but only ART can compile one and this runtime offers no place for it.
            diagnostics.onResultReceived(3, null);
        } catch (IOException e) {
            diagnostics.onResultReceived(6, e);
        }
    }
}
