// Stand-in for Material's ShapePath: draws one corner in its own axes (corner at the origin, edges along +x and +y) into a shared outline.
package com.google.android.material.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public class ShapePath {
    public final Path path;
    final Matrix transform = new Matrix();
    final int quarterTurns;

    // The corner's axes are turned clockwise by quarterTurns and its origin moved to (x, y).
    public ShapePath(Path path, int quarterTurns, float x, float y) {
        this.path = path;
        this.quarterTurns = quarterTurns;
        transform.setRotate(90f * quarterTurns);
        transform.postTranslate(x, y);
    }

    // An arc of the circle whose bounding box starts at the origin, joined to the pen by a line.
    public void arcTo(float radius, float startAngle, float sweepAngle) {
        RectF box = new RectF(0f, 0f, 2f * radius, 2f * radius);
        transform.mapRect(box);
        path.arcTo(box, startAngle + 90f * quarterTurns, sweepAngle, false);
    }

    public void lineTo(float x, float y) {
        float[] point = {x, y};
        transform.mapPoints(point);
        if (path.isEmpty()) {
            path.moveTo(point[0], point[1]);
        } else {
            path.lineTo(point[0], point[1]);
        }
    }
}
