// Stand-in for AndroidX AutoScrollHelper's ClampedScroller: the speed ramp of an edge auto-scroll.
package autoscroll;

import android.view.animation.AnimationUtils;

public final class ScrollRamp {
    public long startTime;
    public long stopTime = -1L;
    public long deltaTime;
    public long rampUpDuration = 500L;
    public long rampDownDuration = 500L;
    // Value at the stop request; speed in pixels per millisecond, signed.
    public float stopValue;
    public float velocity;

    // 0 to 0.5 (full speed) over the ramp-up, after a stop on to 1 (speed 0) over the ramp-down.
    public float getValueAt(long now) {
        if (now < startTime) return 0f;
        if (stopTime < 0L || now < stopTime) return Math.min(1f, (now - startTime) / (float) rampUpDuration) * 0.5f;
        // A stop during the ramp-up continues from the same speed on the falling side of the curve.
        float from = Math.max(stopValue, 1f - stopValue);
        return from + (1f - from) * Math.min(1f, (now - stopTime) / (float) rampDownDuration);
    }

    public void requestStop() {
        if (stopTime >= 0L) return;
        long now = AnimationUtils.currentAnimationTimeMillis();
        stopValue = getValueAt(now);
        stopTime = now;
    }
}
