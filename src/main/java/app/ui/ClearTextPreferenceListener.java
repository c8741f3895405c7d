/*
 * Preference change listener that, whatever listenerId holds, resets the bound
 * EditTextPreference's text to empty and returns true to accept the change. The bound preference
 * must be an EditTextPreference, or the cast throws ClassCastException.
 */
package app.ui;

import android.preference.EditTextPreference;
import android.preference.Preference;

public final class ClearTextPreferenceListener implements Preference.OnPreferenceChangeListener {
    public final int listenerId;
    public final Preference preference;

    public ClearTextPreferenceListener(Preference preference, int listenerId) {
        this.listenerId = listenerId;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // Acts on the preference given to the constructor, not the one passed to the callback.
        Preference target = this.preference;
        switch (listenerId) {
            case 0:
                ((EditTextPreference) target).setText("");
                return true;
            default:
                ((EditTextPreference) target).setText("");
                return true;
        }
    }
}
