// Stand-in for Material's MaterialShapeDrawable: paints the outline its ShapeAppearanceModel's corners give, in the fill tint.
package com.google.android.material.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.shape.ShapeDrawableState;

public class MaterialShapeDrawable extends Drawable {
    public final ShapeDrawableState state;
    // The outline must be rebuilt before the next draw.
    public boolean mutated = true;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Path outline;

    public MaterialShapeDrawable(ShapeDrawableState state) {
        this.state = state;
    }

    // Corners clockwise from the top left, each joined to the next by its edge.
    public Path getOutline() {
        if (mutated || outline == null) {
            Rect b = getBounds();
            float[] xs = {b.left, b.right, b.right, b.left};
            float[] ys = {b.top, b.top, b.bottom, b.bottom};
            outline = new Path();
            for (int i = 0; i < 4; i++) {
                ShapePath corner = new ShapePath(outline, i, xs[i], ys[i]);
                // One treatment and one size serve all four corners, whereas Material's model
                // holds a separate treatment and size for each corner, plus edge treatments.
                ShapeAppearanceModel model = state.transformation;
                if (model != null && model.corner != null) {
                    model.corner.getCornerPath(corner, state.scaleX, model.cornerSize);
                } else {
                    corner.lineTo(0f, 0f);
                }
            }
            outline.close();
            mutated = false;
        }
        return outline;
    }

    @Override
    public void draw(Canvas canvas) {
        // Paints the fill only: the library's drawable can also draw a stroke and a shadow, which
        // this stub never does.
        int color = state.fillTint == null ? Color.TRANSPARENT : state.fillTint.getColorForState(getState(), state.fillTint.getDefaultColor());
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * state.alpha / 255);
        paint.setStyle(state.style);
        canvas.drawPath(getOutline(), paint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        mutated = true;
    }

    @Override
    public void setAlpha(int alpha) {
        state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
