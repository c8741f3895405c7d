package di;

import android.content.SharedPreferences;

import dagger.internal.Provider;
import geometry.LatLong;
import timetravel.AppState;

/**
 * Kind 2 builds the star map's app state from the app state provider and the shared preferences
 * provider: the saved latitude and longitude become the sky model's location.
 */
public final class DependencyFactory {
    public final Provider stateProvider;
    public final Provider preferencesProvider;

    public DependencyFactory(int kind, Provider stateProvider, Provider preferencesProvider) {
        this.stateProvider = stateProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public AppState get() {
        AppState state = (AppState) stateProvider.get();
        SharedPreferences preferences = (SharedPreferences) preferencesProvider.get();
        state.model.setLocation(new LatLong(number(preferences, "latitude"), number(preferences, "longitude")));
        return state;
    }

    private static float number(SharedPreferences preferences, String key) {
        try {
            return Float.parseFloat(preferences.getString(key, "0").trim());
        } catch (NumberFormatException | ClassCastException e) {
            return 0;
        }
    }
}
