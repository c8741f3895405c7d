package model;

/**
 * A planet of the home carousel: its name and picture.
 */
public final class PlanetData {
    public final String name;
    public final int imageRes;

    public PlanetData(String name, int imageRes) {
        this.name = name;
        this.imageRes = imageRes;
    }
}
