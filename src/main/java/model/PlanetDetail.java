package model;

import java.util.List;

/**
 * One row of tbl_planet_detail; title is "Name##Subtitle", facts are "Title##Value".
 */
public final class PlanetDetail {
    public String name;
    public String description;
    public String title;
    public String distance;
    public String mass;
    public String radius;
    public String gravity;
    public List facts;
}
