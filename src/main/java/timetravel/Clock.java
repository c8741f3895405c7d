package timetravel;

/**
 * A source of time in milliseconds since 1970.
 */
public interface Clock {
    long now();
}
