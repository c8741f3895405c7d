package com.bumptech.glide;

import app.shape.PathBuilder;

/**
 * App helper: log tags; also the base corner of a shape outline (a sharp corner).
 */
public class d_2 {
    // The log tag of a class: its simple name, cut to Android's 23-character limit.
    public static String h(Class<?> c) {
        String name = c.getSimpleName();
        return name.length() > 23 ? name.substring(0, 23) : name;
    }

    // Draws the corner at the builder's origin; scale and size do not change a sharp corner.
    public void e(PathBuilder pathBuilder, float scale, float size) {
        pathBuilder.lineTo(0f, 0f);
    }
}
