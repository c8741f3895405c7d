package timetravel;

/**
 * The time the sky shows. mode 0: the device clock; 1: the time player; 2: a 2.5 s glide from
 * startTime to the device clock (direction 1) or to targetTime, after which the player runs from it.
 */
public final class TimeTransition implements Clock {
    public final Clock clock = System::currentTimeMillis;
    public final TimePlayer player;
    public int mode;
    public int direction;
    public long startTime;
    public long targetTime;
    public long transitionStart;
    public long transitionEnd;

    public TimeTransition(TimePlayer player) {
        this.player = player;
    }

    // Starts the glide from the shown time to target; the player then runs paused from there.
    public synchronized void travelTo(long target) {
        startTime = currentTime();
        targetTime = target;
        transitionStart = clock.now();
        transitionEnd = transitionStart + 2500;
        player.speedIndex = TimePlayer.PAUSED_INDEX;
        direction = 0;
        mode = 2;
    }

    public synchronized long currentTime() {
        if (mode == 0) return clock.now();
        if (mode == 1) return player.now();
        long now = clock.now();
        long target = direction == 1 ? now : targetTime;
        if (now >= transitionEnd) {
            if (direction == 1) {
                mode = 0;
            } else {
                player.setTime(target);
                mode = 1;
            }
            return target;
        }
        double f = (now - transitionStart) / (double) (transitionEnd - transitionStart);
        f = f * f * (3 - 2 * f);
        return startTime + (long) ((target - startTime) * f);
    }

    @Override
    public long now() {
        return currentTime();
    }
}
