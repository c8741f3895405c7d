package modules;

import android.content.SharedPreferences;

import timetravel.AppState;

/**
 * App-wide objects the star map's providers ask for.
 */
public interface AppModule {
    AppState appState();

    SharedPreferences sharedPreferences();
}
