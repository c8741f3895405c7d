// Stand-in for Material's ShapeAppearanceModel: the corner treatment and size of all four corners.
package app.shape;

public class ShapeModel {
    // null gives square corners.
    public final com.google.android.material.shape.CornerTreatment corner;
    public final float cornerSize;

    public ShapeModel(com.google.android.material.shape.CornerTreatment corner, float cornerSize) {
        this.corner = corner;
        this.cornerSize = cornerSize;
    }
}
