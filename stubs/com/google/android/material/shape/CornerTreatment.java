// Stand-in for Material's CornerTreatment: the base corner of a shape outline (a sharp corner).
package com.google.android.material.shape;

import app.shape.PathBuilder;

public class CornerTreatment {
    // Draws the corner at the builder's origin; scale and size do not change a sharp corner.
    public void getCornerPath(PathBuilder pathBuilder, float scale, float size) {
        pathBuilder.lineTo(0f, 0f);
    }
}
