package timetravel;

/**
 * The sky's clock, read by the model and the time player's labels.
 */
public final class TimeModel {
    public final Clock clock;

    public TimeModel(Clock clock) {
        this.clock = clock;
    }
}
