package model;

/**
 * A moon row of tbl_moon_type as the moon list shows it.
 */
public final class MoonData {
    public String id;
    public String name;
    // The planet it orbits.
    public String subtitle;
    public String type;
    public String size;
    public String mass;
}
