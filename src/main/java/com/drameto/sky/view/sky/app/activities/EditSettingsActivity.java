/*
 * Hosts a settings fragment for editing preferences and wires its entries to listeners. onCreate
 * builds the fragment, reads the shared preferences and creates a light-mode listener. onStart
 * looks up the location, latitude, longitude and gyro entries in the fragment and attaches change
 * listeners to them. onResume registers the light-mode listener and onPause unregisters it, so it
 * reacts only while the screen is in the foreground. The sensor-tuning entries are enabled or
 * disabled from the stored disable_gyro value.
 */
package com.drameto.sky.view.sky.app.activities;

import storage.PreferenceStore;

import dagger.internal.Provider;

import android.content.SharedPreferences;
import android.location.Geocoder;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.Log;

import util.LogTag;
import com.drameto.sky.view.sky.app.StardroidApplication;

import ui.PreferenceChangeListener;
import app.ui.ClearTextPreferenceListener;
import app.ui.SettingsFragment;

import theme.LightModeListener;

/**
 * Provides an Android {@link PreferenceActivity} for editing the application's
 * preferences. 
 */
@SuppressWarnings("deprecation")
public class EditSettingsActivity extends PreferenceActivity {
  public static final String logTag
    = LogTag.of(EditSettingsActivity.class);

  public SharedPreferences sharedPreferences;

  public Geocoder geocoder;
  public SettingsFragment settingsFragment;

  
  /**
   * Toggles the speed, damping and reverse-magnetic entries together; all three keys must exist in
   * the fragment, because the returned preferences are used directly.
   */
  public final void setSensorPreferencesEnabled(boolean enabled) {
    Preference speedPref = settingsFragment.findPreference("sensor_speed");
    Preference dampingPref = settingsFragment.findPreference("sensor_damping");
    Preference reverseMagPref
      = settingsFragment.findPreference("reverse_magnetic_z");

    speedPref.setEnabled(enabled);
    dampingPref.setEnabled(enabled);
    reverseMagPref.setEnabled(enabled);
  }

  public LightModeListener preferenceListener;
  @Override
public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StardroidApplication app = (StardroidApplication) getApplication();
    // These preferences come from the application's component provider, while the light-mode
    // listener is given the default shared preferences.
    sharedPreferences = (SharedPreferences) ((Provider) app.appComponent.preferencesProvider).get();
    preferenceListener = new LightModeListener(new PreferenceStore(this, null), PreferenceManager.getDefaultSharedPreferences(this));

    geocoder = new Geocoder(this);
    // The fragment replaces the root content view, and onStart and setSensorPreferencesEnabled
    // look up every entry through it.
    settingsFragment = new SettingsFragment(0);
    getFragmentManager().beginTransaction().replace(android.R.id.content, settingsFragment).commit();
  }

  @Override
public final void onPause() {
    super.onPause();

    Log.d(logTag, "Updating preferences");
    // Mirrors the registration in onResume, so the listener is not left attached while the screen
    // is paused.
    preferenceListener.preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
  }

  @Override
public final void onResume() {
    super.onResume();
    preferenceListener.preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
    // Registering only catches later changes, so the stored mode is applied at once, defaulting to
    // DAY when nothing is saved.
    String lightMode = preferenceListener.preferences.getString("lightmode", "DAY");
    preferenceListener.applyLightMode(LightModeListener.nightModeOf(lightMode));
  }

  @Override
public final void onStart() {
    super.onStart();

    Preference locationText = settingsFragment.findPreference("location");
    Preference locationLat = settingsFragment.findPreference("latitude");
    Preference locationLong = settingsFragment.findPreference("longitude");
    locationText.setOnPreferenceChangeListener(new PreferenceChangeListener(this, 0));
    // Latitude and longitude use the same listener class with indices 0 and 1, and each is given
    // the location text entry.
    locationLat.setOnPreferenceChangeListener(new ClearTextPreferenceListener(locationText, 0));
    locationLong.setOnPreferenceChangeListener(new ClearTextPreferenceListener(locationText, 1));

    Preference gyroPref = settingsFragment.findPreference("disable_gyro");
    gyroPref.setOnPreferenceChangeListener(new PreferenceChangeListener(this, 1));

    boolean disableGyro = sharedPreferences.getBoolean("disable_gyro", false);
    // Passes disableGyro straight through, so the sensor entries are enabled only when the gyro is
    // disabled; the default of false leaves them disabled.
    setSensorPreferencesEnabled(disableGyro);
  }


}
