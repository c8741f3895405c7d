package U2;

import android.content.SharedPreferences;

import z2.AppState;

/**
 * App-wide objects the star map's providers ask for.
 */
public interface AppModule {
    AppState appState();

    SharedPreferences sharedPreferences();
}
