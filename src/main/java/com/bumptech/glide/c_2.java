package com.bumptech.glide;

import geometry.Vec3;

/**
 * App helper: sky coordinates to vectors.
 */
public final class c_2 {
    // Right ascension and declination in degrees to the unit vector pointing there.
    public static Vec3 h(float ra, float dec) {
        double r = Math.toRadians(ra);
        double d = Math.toRadians(dec);
        return new Vec3((float) (Math.cos(d) * Math.cos(r)), (float) (Math.cos(d) * Math.sin(r)), (float) Math.sin(d));
    }
}
