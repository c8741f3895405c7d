// Stand-in for DiscreteScrollView's Pivot: where on one axis an item is scaled around.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class Pivot {
    final int axis;
    final int pivot;

    // axis 0 = x, 1 = y; pivot in pixels, -1 = centre; the last two arguments carry nothing here.
    public Pivot(int axis, int pivot, int unused, byte unusedFlags) {
        this.axis = axis;
        this.pivot = pivot;
    }

    public void setOn(View v) {
        if (axis == 0) v.setPivotX(pivot == -1 ? v.getWidth() * 0.5f : pivot);
        else v.setPivotY(pivot == -1 ? v.getHeight() * 0.5f : pivot);
    }
}
