// Stand-in for AndroidX PreferenceManager: the app's default shared preferences.
package preference;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceManager2 {
    // The same file the platform preference screens use.
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }
}
