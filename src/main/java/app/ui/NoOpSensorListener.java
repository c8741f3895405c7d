/*
 * Registers as a sensor listener that discards every reading and accuracy change. Its only work is
 * the Kotlin null checks, which throw on a null sensor or event.
 */
package app.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * A SensorEventListener that ignores all events
 */
public final class NoOpSensorListener implements SensorEventListener {
  @Override
  public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    Intrinsics.checkNotNullParameter(sensor, "sensor");
  }

  @Override
  public final void onSensorChanged(SensorEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
  }
}
