/*
 * Displays the magnetometer's reported accuracy as a line of text, and registers for readings only
 * while the screen is in the foreground. onCreate looks up the sensor once; when the device has
 * none it shows a fixed message and onResume registers nothing. Every reading and every accuracy
 * change go through onAccuracyChanged, which maps the accuracy to one of four strings.
 */
package com.drameto.sky.view.sky.app.activities;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import com.drameto.sky.view.sky.app.R;
import image.callback.ImageLoadCallback;

/**
 * Shows how well the magnetic sensor is calibrated while the user waves the phone about.
 */
public class CompassCalibrationActivity extends Activity implements SensorEventListener {
    /**
     * Indexed by the SensorManager accuracy value, from 0 (unreliable) to 3 (high).
     */
    private static final int[] ACCURACY = {R.string.accuracy_unreliable, R.string.accuracy_low, R.string.accuracy_medium, R.string.accuracy_high};
    private SensorManager sensorManager;
    private Sensor magnetometer;
    private TextView accuracyView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_compass_calibration);
        accuracyView = findViewById(R.id.calibration_accuracy);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (magnetometer == null) {
            accuracyView.setText(R.string.accuracy_none);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (magnetometer != null) {
            // Kind 24 hands back the activity held by the inner callback: the listener to register.
            SensorEventListener listener = (CompassCalibrationActivity) new ImageLoadCallback(new ImageLoadCallback(this, 24), 24).get();
            sensorManager.registerListener(listener, magnetometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters this activity from all its sensors, so readings stop while paused.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Values outside 0..3 are clamped, so SENSOR_STATUS_NO_CONTACT (-1) shows as unreliable.
        int index = Math.max(0, Math.min(3, accuracy));
        accuracyView.setText(getString(R.string.calibration_accuracy, getString(ACCURACY[index])));
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The first reading carries the current accuracy.
        onAccuracyChanged(event.sensor, event.accuracy);
    }
}
