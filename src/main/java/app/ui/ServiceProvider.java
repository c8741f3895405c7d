/*
 * Adapts AppModule to the Provider interface and returns either the app state or the shared
 * preferences, depending on the providerId given at construction.
 */
package app.ui;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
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
        // Only 0 is tested, so ServiceContainer's id 1 and any other non-zero id reach the
        // preferences branch.
        switch (providerId) {
            case 0:
                timetravel.AppState appState = appModule.appState();
                // Throws NullPointerException if AppModule returns null. No result is cached, so
                // each get() asks AppModule again.
                Preconditions.checkNotNull(appState);
                return appState;
            default:
                SharedPreferences preferences = appModule.sharedPreferences();
                Preconditions.checkNotNull(preferences);
                return preferences;
        }
    }
}
