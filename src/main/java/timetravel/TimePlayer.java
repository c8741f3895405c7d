/*
 * Keeps a simulated clock that each now() call advances by the real time passed since the last
 * call or setTime, times the chosen speed; setTime restarts it from a given instant. Both methods
 * are synchronized, so a reset and a read from different threads never interleave their updates of
 * simTime and lastReal.
 */
package timetravel;

import com.drameto.sky.view.sky.app.R;

/**
 * The time player's clock: simulated time that runs at SPEEDS[speedIndex] from the time it was set to.
 */
public final class TimePlayer implements Clock {
    public static final String TAG = "TimePlayer";
    public static final Speed[] SPEEDS = {
        new Speed(-604800, R.string.speed_minus_week), new Speed(-86400, R.string.speed_minus_day),
        new Speed(-3600, R.string.speed_minus_hour), new Speed(-600, R.string.speed_minus_10min),
        new Speed(-60, R.string.speed_minus_min), new Speed(-1, R.string.speed_minus_sec),
        new Speed(0, R.string.speed_stopped), new Speed(1, R.string.speed_sec),
        new Speed(60, R.string.speed_min), new Speed(600, R.string.speed_10min),
        new Speed(3600, R.string.speed_hour), new Speed(86400, R.string.speed_day),
        new Speed(604800, R.string.speed_week)};
    /**
     * Index of the zero-rate speed in SPEEDS; indexes below it run time backwards and those above
     * it run forwards.
     */
    public static final int PAUSED_INDEX = 6;
    public int speedIndex = PAUSED_INDEX;
    private long simTime = System.currentTimeMillis();
    private long lastReal = simTime;

    public synchronized void setTime(long time) {
        simTime = time;
        lastReal = System.currentTimeMillis();
    }

    @Override
    public synchronized long now() {
        long real = System.currentTimeMillis();
        // Example: 2000 ms of real time at speedIndex 8 (rate 60) adds 120000 ms, two simulated
        // minutes; the product is truncated towards zero.
        simTime += (long) ((real - lastReal) * SPEEDS[speedIndex].rate);
        lastReal = real;
        return simTime;
    }
}
