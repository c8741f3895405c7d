package model;

/**
 * A label/value row of the moon detail screen.
 */
public final class SatelliteData {
    public final String title;
    public final String subtitle;

    public SatelliteData(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
