package common;

/**
 * The latitude and longitude in degrees that OrbitCalculator computes.
 */
public final class PreferenceStore {
    public double latitude;
    public double longitude;
}
