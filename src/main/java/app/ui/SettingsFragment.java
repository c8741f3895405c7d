/*
 * Preference screen fragment that loads its preferences from an XML resource in onCreate, after
 * the superclass setup.
 */
package app.ui;

import android.os.Bundle;
import android.preference.PreferenceFragment;

public final class SettingsFragment extends PreferenceFragment {
    public SettingsFragment() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(2132148226);
    }

    // The argument is not used.
    public SettingsFragment(int ignored) {
    }
}
