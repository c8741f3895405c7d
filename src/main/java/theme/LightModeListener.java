package theme;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import storage.PreferenceStore;

/**
 * Applies the "lightmode" setting (DAY, NIGHT, AUTO) whenever it changes.
 */
public final class LightModeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SharedPreferences preferences;

    // The store argument is the caller's; the listener reads the preferences alone.
    public LightModeListener(PreferenceStore store, SharedPreferences preferences) {
        this.preferences = preferences;
    }

    // The "lightmode" setting as a night mode: DAY no, NIGHT yes, anything else (AUTO) -1 (follow the system).
    public static int nightModeOf(String mode) {
        return "DAY".equals(mode) ? AppCompatDelegate.MODE_NIGHT_NO : "NIGHT".equals(mode) ? AppCompatDelegate.MODE_NIGHT_YES : -1;
    }

    // mode is an AppCompatDelegate night mode, as nightModeOf maps the setting's value.
    public void applyLightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if ("lightmode".equals(key)) {
            applyLightMode(nightModeOf(prefs.getString(key, "DAY")));
        }
    }
}
