/*
 * Drives the time-travel player, the settings screen, the diagnostics screen and compass
 * calibration under Robolectric. It works through clicks, preference listeners, shadowed system
 * services and sensor events. Time-travel checks wait out the wall-clock glide with glide(), then
 * let Host.run advance the player. Other checks read view text after a Host.run refresh. Several
 * tests fix the time by setting it on the shared AppState and setting its transition mode to 1
 * before the screen reads it.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drameto.sky.view.sky.app.R;
import com.drameto.sky.view.sky.app.StardroidApplication;
import com.drameto.sky.view.sky.app.activities.CompassCalibrationActivity;
import com.drameto.sky.view.sky.app.activities.DiagnosticActivity;
import com.drameto.sky.view.sky.app.activities.DynamicStarMapActivity;
import com.drameto.sky.view.sky.app.activities.EditSettingsActivity;

import geometry.LatLong;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import testutil.Host;
import timetravel.AppState;

/**
 * Time travel, settings, diagnostics and compass calibration.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeSettingsTest {
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // Waits out the 2.5 s glide, which runs on the wall clock, then lets the player tick.
    private static void glide() throws InterruptedException {
        // 2700 ms leaves a 200 ms margin beyond the 2.5-second glide.
        Thread.sleep(2700);
        Host.run(1100);
    }

    /**
     * Unlike StarMapTest.start, nothing runs after setup here; each test calls Host.run itself
     * where it needs to.
     */
    private static DynamicStarMapActivity starMap() {
        Host.silentMedia();
        return Robolectric.buildActivity(DynamicStarMapActivity.class).setup().get();
    }

    @Test
    public void travelToADateShowsItAsPastAndCloseReturnsToNow() throws Exception {
        DynamicStarMapActivity map = starMap();
        // Time travel asks for a date first, then for a time. Each positive click opens the next
        // step, and Host.run(100) lets that dialog appear before getLatestDialog reads it.
        shadowOf(map).clickMenuItem(R.id.menu_time_travel);
        Host.run(100);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2001, Calendar.JANUARY, 1);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        Host.run(100);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(12, 0);
        time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        Host.run(100);
        assertEquals("Travelling in time", ShadowToast.getTextOfLatestToast());
        glide();
        assertEquals(View.VISIBLE, map.findViewById(R.id.time_player).getVisibility());
        // The date text is checked only by its prefix, which has two spaces before the clock time;
        // the full text becomes the failure message.
        assertTrue(text(map, R.id.time_player_date), text(map, R.id.time_player_date).startsWith("2001.01.01 AD  12:00:00"));
        assertEquals("past", text(map, R.id.time_player_status));
        assertEquals("Stopped", text(map, R.id.time_player_speed));

        // Closing plays the return sound, hides the player and shows the flash right away. The
        // model only lands back at the present after the next glide.
        map.findViewById(R.id.time_player_close).performClick();
        assertEquals("Back to the present", ShadowToast.getTextOfLatestToast());
        assertTrue(map.returnTimeTravelSound.isPlaying());
        assertEquals(View.GONE, map.findViewById(R.id.time_player).getVisibility());
        assertEquals(View.VISIBLE, map.findViewById(R.id.time_travel_flash).getVisibility());
        glide();
        assertEquals(0, map.controller.transition.mode);
        // The 2-second allowance holds the model time against the wall clock after the glide has
        // run.
        assertTrue(Math.abs(map.controller.model.getTime().getTime() - System.currentTimeMillis()) < 2000);
    }

    // Speed bounds at 0 and 12, pause, past at the present and future ahead, a silent close.
    @Test
    public void speedButtonsStopAtTheirBoundsAndStatusFollowsTheClock() throws Exception {
        DynamicStarMapActivity map = starMap();
        View back = map.findViewById(R.id.time_player_back);
        View forward = map.findViewById(R.id.time_player_forward);
        // Eight back clicks reach the lower bound 0. Then 14 forward clicks go from 0 up to 12
        // with two clicks to spare, so both bounds are seen to clamp.
        for (int i = 0; i < 8; i++) back.performClick();
        assertEquals(0, map.controller.timePlayer.speedIndex);
        assertEquals("-1 week/sec", text(map, R.id.time_player_speed));
        for (int i = 0; i < 14; i++) forward.performClick();
        assertEquals(12, map.controller.timePlayer.speedIndex);
        assertEquals("1 week/sec", text(map, R.id.time_player_speed));
        // One step back from index 12 to 11 shows "1 day/sec".
        back.performClick();
        assertEquals("1 day/sec", text(map, R.id.time_player_speed));
        map.findViewById(R.id.time_player_stop).performClick();
        assertEquals("Stopped", text(map, R.id.time_player_speed));

        // After the stop, the clock sits at the present, which the status shows as past.
        Host.run(1100);
        assertEquals("past", text(map, R.id.time_player_status));
        AppState state = map.controller;
        // A time one minute ahead, with mode 1, turns the status to future after the next refresh.
        state.timePlayer.setTime(System.currentTimeMillis() + 60_000);
        state.transition.mode = 1;
        Host.run(1100);
        assertEquals("future", text(map, R.id.time_player_status));

        // With sound_effects off, closing plays nothing. Right after the click the transition mode
        // reads 2, unlike the 0 read after the glide in the first test.
        map.preferences.edit().putBoolean("sound_effects", false).commit();
        map.findViewById(R.id.time_player_close).performClick();
        assertFalse(map.returnTimeTravelSound.isPlaying());
        assertEquals(2, state.transition.mode);
    }

    @Test
    public void settingsLookUpAPlaceClearItOnEditSwitchSensorsAndApplyLightMode() {
        EditSettingsActivity settings = Robolectric.buildActivity(EditSettingsActivity.class).setup().get();
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        Address greenwich = new Address(Locale.UK);
        greenwich.setLatitude(51.4779);
        greenwich.setLongitude(-0.0015);
        // The shadow geocoder answers any lookup with Greenwich. The location listener accepts the
        // name and stores the coordinates as strings.
        shadowOf(settings.geocoder).setFromLocation(Arrays.asList(greenwich));
        Preference place = settings.settingsFragment.findPreference("location");
        assertTrue(place.getOnPreferenceChangeListener().onPreferenceChange(place, "Greenwich"));
        assertEquals("51.4779", prefs.getString("latitude", null));
        assertEquals("-0.0015", prefs.getString("longitude", null));

        // Editing the latitude by hand clears the stored place name to an empty string.
        prefs.edit().putString("location", "Greenwich").commit();
        Preference latitude = settings.settingsFragment.findPreference("latitude");
        latitude.getOnPreferenceChangeListener().onPreferenceChange(latitude, "10");
        assertEquals("", prefs.getString("location", null));

        // Sensor speed starts disabled. Setting disable_gyro to true through its listener enables
        // both sensor speed and reverse_magnetic_z.
        Preference speed = settings.settingsFragment.findPreference("sensor_speed");
        assertFalse(speed.isEnabled());
        Preference gyro = settings.settingsFragment.findPreference("disable_gyro");
        gyro.getOnPreferenceChangeListener().onPreferenceChange(gyro, true);
        assertTrue(speed.isEnabled());
        assertTrue(settings.settingsFragment.findPreference("reverse_magnetic_z").isEnabled());

        Host.setting("lightmode", "NIGHT");
        // A newly created activity takes night mode from lightmode NIGHT. The setting goes back to
        // AUTO before the assertion runs.
        AppCompatActivity next = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        int night = next.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        Host.setting("lightmode", "AUTO");
        assertEquals(Configuration.UI_MODE_NIGHT_YES, night);
    }

    @Test
    public void anUnknownPlaceLeavesLatitudeAndLongitude() {
        Host.setting("latitude", "48.85");
        EditSettingsActivity settings = Robolectric.buildActivity(EditSettingsActivity.class).setup().get();
        // An empty geocoder result keeps the earlier latitude of 48.85 and shows a toast naming
        // the place that was not found.
        shadowOf(settings.geocoder).setFromLocation(Collections.emptyList());
        Preference place = settings.settingsFragment.findPreference("location");
        place.getOnPreferenceChangeListener().onPreferenceChange(place, "Nowhere at all");
        assertEquals("48.85", PreferenceManager.getDefaultSharedPreferences(settings).getString("latitude", null));
        assertEquals("Location not found: Nowhere at all", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void diagnosticsShowTheSetLocationAndTimeWhileShown() throws Exception {
        Host.setting("latitude", "51.5");
        Host.setting("longitude", "-0.13");
        AppState state = ((StardroidApplication) Host.app()).appComponent.appState();
        state.timePlayer.setTime(978350400000L); // 2001-01-01 12:00:00 UTC
        // The time and mode 1 are set on the shared AppState before the screen is built.
        state.transition.mode = 1;
        ActivityController<DiagnosticActivity> controller = Robolectric.buildActivity(DiagnosticActivity.class).setup();
        DiagnosticActivity diagnostics = controller.get();
        Host.run(100);
        assertEquals("51.5, -0.13", text(diagnostics, R.id.diag_location));
        assertEquals("2001-Jan-01 12:00:00", text(diagnostics, R.id.diag_utc_time));
        assertEquals("GPS enabled", text(diagnostics, R.id.diag_gps));
        // The pointing reads as hours, minutes and seconds, then " , " and anything after it.
        assertTrue(text(diagnostics, R.id.diag_pointing), text(diagnostics, R.id.diag_pointing).matches("\\d+h \\d+m \\d+s , .*"));
        // One minute later in the model shows up after a single Host.run(600).
        state.timePlayer.setTime(978350460000L);
        Host.run(600);
        assertEquals("2001-Jan-01 12:01:00", text(diagnostics, R.id.diag_utc_time));
        // After the pause, a one-hour change (978354000000 minus 978350400000 is 3,600,000 ms)
        // does not reach the text, so the refresh stops while the screen is paused.
        controller.pause();
        state.timePlayer.setTime(978354000000L);
        Host.run(1000);
        assertEquals("2001-Jan-01 12:01:00", text(diagnostics, R.id.diag_utc_time));
    }

    // East/west declination, the network suffixes and the GPS switch, one refresh each.
    @Test
    public void diagnosticsWordTheDeclinationAndNetwork() throws Exception {
        DiagnosticActivity diagnostics = Robolectric.buildActivity(DiagnosticActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) diagnostics.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each case changes the location and the network, and then one Host.run(600) refresh
        // updates all three lines.
        diagnostics.modelHolder.model.setLocation(new LatLong(51.5f, -0.13f)); // London: east of true north
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf((LocationManager) diagnostics.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled("gps", false);
        Host.run(600);
        assertTrue(text(diagnostics, R.id.diag_declination), text(diagnostics, R.id.diag_declination).endsWith(" East of true north"));
        assertEquals("Connected (wifi)", text(diagnostics, R.id.diag_network));
        assertEquals("GPS disabled", text(diagnostics, R.id.diag_gps));

        diagnostics.modelHolder.model.setLocation(new LatLong(40.7f, -74f)); // New York: west
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        Host.run(600);
        String west = text(diagnostics, R.id.diag_declination);
        // West is worded by its suffix, and the number is shown without a minus sign.
        assertTrue(west, west.endsWith(" West of true north") && !west.startsWith("-"));
        assertEquals("Connected (mobile)", text(diagnostics, R.id.diag_network));

        // After Host.offline the network line reads "Disconnected".
        Host.offline();
        Host.run(600);
        assertEquals("Disconnected", text(diagnostics, R.id.diag_network));
    }

    @Test
    public void calibrationShowsTheMagneticSensorsAccuracy() {
        SensorManager sensors = (SensorManager) Host.app().getSystemService(Context.SENSOR_SERVICE);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(magnetic);
        ActivityController<CompassCalibrationActivity> controller = Robolectric.buildActivity(CompassCalibrationActivity.class).setup();
        // A magnetic event marked high accuracy is shown with the word "High".
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, new float[] {20, 0, -40})
                .setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).setTimestamp(1).build(), magnetic);
        assertEquals("Compass accuracy: High", text(controller.get(), R.id.calibration_accuracy));
        controller.pause();
        // The activity itself is the registered listener, and pausing removes it.
        assertFalse(shadowOf(sensors).hasListener(controller.get()));
    }
}
