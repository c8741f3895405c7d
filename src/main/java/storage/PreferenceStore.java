package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own SharedPreferences file "MySharedPref" and an editor on it.
 */
public final class PreferenceStore {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public PreferenceStore() {
    }

    // Opens the file by name, "MySharedPref" when name is null.
    public PreferenceStore(Context context, String name) {
        prefs = context.getSharedPreferences(name == null ? "MySharedPref" : name, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }
}
