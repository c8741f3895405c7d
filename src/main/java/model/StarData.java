package model;

/**
 * A dwarf planet row of tbl_dwrft_planets: name, subtitle (value), summary (type), description.
 */
public final class StarData {
    public String name;
    public String value;
    public String type;
    public String description;
}
