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

    // mode is an AppCompatDelegate night mode, as a_2.A maps the setting's value.
    public void applyLightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if ("lightmode".equals(key)) {
            applyLightMode(com.google.android.gms.internal.measurement.a_2.A(prefs.getString(key, "DAY")));
        }
    }
}
