/*
 * Corner treatment that traces a quarter arc and then a straight line to the arc's end point.
 */
package app.shape;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public final class ArcPathEffect extends CornerTreatment {
    @Override
    public final void getCornerPath(ShapePath pathBuilder, float scale, float size) {
        pathBuilder.arcTo(size * scale, 180.0f, 90.0f);
        // sin(90°) is 1 and sin(0°) is 0, so this is lineTo(size * scale, 0).
        pathBuilder.lineTo((float) (Math.sin(Math.toRadians(90.0f)) * size * scale), (float) (Math.sin(Math.toRadians(0.0f)) * size * scale));
    }
}
