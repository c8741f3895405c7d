// Stand-in for AndroidX ComponentActivity: Back runs the platform default through DispatchTask kind 7.
package androidx.activity;

import android.app.Activity;

import app.compass.DispatchTask;

public class ComponentActivity extends Activity {
    @Override
    public void onBackPressed() {
        new DispatchTask(this, 7).run();
    }

    // The platform's own Back handling, skipping subclass overrides.
    public static void superOnBackPressed(ComponentActivity activity) {
        activity.platformBack();
    }

    private void platformBack() {
        super.onBackPressed();
    }
}
