// Stand-in for Material's CornerTreatment: the base corner of a shape outline (a sharp corner).
package com.google.android.material.shape;

public class CornerTreatment {
    // Draws the corner at the path's origin; scale and size do not change a sharp corner.
    public void getCornerPath(ShapePath shapePath, float scale, float size) {
        shapePath.lineTo(0f, 0f);
    }
}
