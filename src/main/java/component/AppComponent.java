package component;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.ApplicationHolder;
import app.ui.ApplicationServiceProvider;
import modules.ActivityModule;
import modules.AppModule;
import timetravel.AppState;

/**
 * The application's component: providers of the app, its context and preferences, and the app state.
 */
public final class AppComponent implements ActivityModule, AppModule {
    public final ApplicationServiceProvider applicationProvider;
    public final ApplicationServiceProvider contextProvider;
    public final ApplicationServiceProvider preferencesProvider;
    private AppState appState;

    public AppComponent(ApplicationHolder holder) {
        applicationProvider = new ApplicationServiceProvider(holder, 0);
        contextProvider = new ApplicationServiceProvider(holder, 3);
        preferencesProvider = new ApplicationServiceProvider(holder, 9);
    }

    public Context provideContext() {
        return (Context) contextProvider.get();
    }

    @Override
    public SharedPreferences sharedPreferences() {
        return (SharedPreferences) preferencesProvider.get();
    }

    // One app state for the whole app, made on first use.
    @Override
    public synchronized AppState appState() {
        if (appState == null) {
            appState = new AppState();
        }
        return appState;
    }
}
