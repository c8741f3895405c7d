// Stand-in for Material's ShapeAppearanceModel: the corner treatment and size of all four corners.
package com.google.android.material.shape;

public class ShapeAppearanceModel {
    // null gives square corners.
    public final com.google.android.material.shape.CornerTreatment corner;
    public final float cornerSize;

    public ShapeAppearanceModel(com.google.android.material.shape.CornerTreatment corner, float cornerSize) {
        this.corner = corner;
        this.cornerSize = cornerSize;
    }
}
