package ui;

import android.location.Address;
import android.os.Build;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.widget.Toast;

import com.drameto.sky.view.sky.app.activities.EditSettingsActivity;

import java.io.IOException;
import java.util.List;

/**
 * Kind 0: a place name is looked up into latitude and longitude. Kind 1: disable_gyro switches the sensor settings.
 */
public final class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public final EditSettingsActivity activity;
    public final int kind;

    public PreferenceChangeListener(EditSettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        if (kind == 1) {
            activity.setSensorPreferencesEnabled((Boolean) value);
            return true;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            // The answer comes on another thread; an unknown place leaves latitude and longitude as they are.
            activity.geocoder.getFromLocationName((String) value, 1, found -> activity.runOnUiThread(() -> show(value, found)));
            return true;
        }
        List<Address> found = null;
        try {
            found = activity.geocoder.getFromLocationName((String) value, 1);
        } catch (IOException e) {
            // no geocoder service or no network: treated as not found
        }
        show(value, found);
        return true;
    }

    private void show(Object value, List<Address> found) {
        if (found == null || found.isEmpty()) {
            Toast.makeText(activity, "Location not found: " + value, Toast.LENGTH_LONG).show();
            return;
        }
        ((EditTextPreference) activity.settingsFragment.findPreference("latitude")).setText(Double.toString(found.get(0).getLatitude()));
        ((EditTextPreference) activity.settingsFragment.findPreference("longitude")).setText(Double.toString(found.get(0).getLongitude()));
    }
}
