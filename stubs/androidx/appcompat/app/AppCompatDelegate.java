// Stand-in for AndroidX AppCompatDelegate: the app-wide night mode, applied to every open AppCompatActivity.
package androidx.appcompat.app;

import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class AppCompatDelegate {
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;
    static final Set<AppCompatActivity> active = Collections.newSetFromMap(new WeakHashMap<>());
    static int nightMode = -1;

    public static void setDefaultNightMode(int mode) {
        if (mode == nightMode) {
            return;
        }
        nightMode = mode;
        // Open screens are rebuilt so their resources pick up the new mode.
        for (AppCompatActivity activity : new ArrayList<>(active)) {
            activity.recreate();
        }
    }

    // The configuration with the night bits set by the mode, or null when the system decides.
    static Configuration override(Configuration base) {
        if (nightMode != MODE_NIGHT_NO && nightMode != MODE_NIGHT_YES) {
            return null;
        }
        Configuration config = new Configuration(base);
        config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                | (nightMode == MODE_NIGHT_YES ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
        return config;
    }
}
