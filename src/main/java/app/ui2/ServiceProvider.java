package app.ui2;

import android.content.SharedPreferences;

import C5.Objects2;
import O4.Provider;
import modules.AppModule;

/**
 * Id 0 yields the app state. Any other id yields the shared preferences. Both come from AppModule
 * and are null-checked.
 */
public final class ServiceProvider implements Provider {
    public final int providerId;
    public final AppModule holder;

    public ServiceProvider(AppModule appModule, int providerId) {
        this.providerId = providerId;
        this.holder = appModule;
    }

    @Override
    public final Object get() {
        AppModule appModule = this.holder;
        switch (providerId) {
            case 0:
                timetravel.AppState appState = appModule.appState();
                Objects2.checkNotNull(appState);
                return appState;
            default:
                SharedPreferences preferences = appModule.sharedPreferences();
                Objects2.checkNotNull(preferences);
                return preferences;
        }
    }
}
