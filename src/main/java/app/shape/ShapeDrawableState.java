/*
 * Holds every parameter a shape drawable is drawn with. There are two ways to build it: from a
 * shape model, which fills in defaults, or by copying another state field by field. newDrawable
 * hands this state to a new MaterialShapeDrawable, so drawables built from one state start from
 * the same values. Tint lists, the shape model and the pool are shared by reference between
 * copies, while padding gets its own Rect.
 */
package app.shape;

import overlay.BitmapPool;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Shared state that newDrawable uses to build MaterialShapeDrawable instances.
 */
public class ShapeDrawableState extends Drawable.ConstantState {
    /**
     * Starts at 255, fully opaque, in both constructors.
     */
    public int alpha;
    public ColorStateList backgroundTint;
    public BitmapPool bitmapPool;
    public boolean clipped;
    public float elevation;
    public ColorStateList fillTint;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    /**
     * Null until set; a copy gets its own Rect only when the source has one.
     */
    public Rect padding;
    /**
     * Not set by the model constructor, so it starts at Java's default of 0.
     */
    public float radius;
    public ColorStateList rippleTint;
    public float scaleX;
    public float scaleY;
    public ColorStateList strokeTint;
    /**
     * Defaults to FILL_AND_STROKE, so both fill and outline are painted unless changed.
     */
    public Paint.Style style;
    public ShapeAppearanceModel transformation;
    /**
     * Defaults to SRC_IN, the mode used when a tint list is applied.
     */
    public PorterDuff.Mode tintMode;
    public float translationX;
    public float translationY;

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        return 0;
    }

    public ShapeDrawableState(ShapeAppearanceModel transformation) {
        this.fillTint = null;
        this.strokeTint = null;
        this.backgroundTint = null;
        this.rippleTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.elevation = 0.0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.clipped = false;
        this.style = Paint.Style.FILL_AND_STROKE;
        this.transformation = transformation;
        this.bitmapPool = null;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public Drawable newDrawable() {
        // The new drawable is built from this same state object and marked mutated on creation.
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(this);
        shapeDrawable.mutated = true;
        return shapeDrawable;
    }

    /**
     * The defaults written first are overwritten below by the source's values, so every field ends
     * up matching the source.
     */
    public ShapeDrawableState(ShapeDrawableState shapeDrawableState) {
        this.fillTint = null;
        this.strokeTint = null;
        this.backgroundTint = null;
        this.rippleTint = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 255;
        this.translationX = 0.0f;
        this.translationY = 0.0f;
        this.elevation = 0.0f;
        this.insetLeft = 0;
        this.insetTop = 0;
        this.insetRight = 0;
        this.insetBottom = 0;
        this.clipped = false;
        this.style = Paint.Style.FILL_AND_STROKE;
        this.transformation = shapeDrawableState.transformation;
        this.bitmapPool = shapeDrawableState.bitmapPool;
        this.radius = shapeDrawableState.radius;
        this.fillTint = shapeDrawableState.fillTint;
        this.strokeTint = shapeDrawableState.strokeTint;
        this.tintMode = shapeDrawableState.tintMode;
        this.rippleTint = shapeDrawableState.rippleTint;
        this.alpha = shapeDrawableState.alpha;
        this.scaleX = shapeDrawableState.scaleX;
        this.insetRight = shapeDrawableState.insetRight;
        this.insetLeft = shapeDrawableState.insetLeft;
        this.clipped = shapeDrawableState.clipped;
        this.scaleY = shapeDrawableState.scaleY;
        this.translationX = shapeDrawableState.translationX;
        this.translationY = shapeDrawableState.translationY;
        this.elevation = shapeDrawableState.elevation;
        this.insetTop = shapeDrawableState.insetTop;
        this.insetBottom = shapeDrawableState.insetBottom;
        this.backgroundTint = shapeDrawableState.backgroundTint;
        this.style = shapeDrawableState.style;
        // A null padding in the source stays null here; otherwise the new Rect keeps later edits
        // to one state's padding from reaching the other.
        if (shapeDrawableState.padding != null) {
            this.padding = new Rect(shapeDrawableState.padding);
        }
    }
}
