// Stand-in for DiscreteScrollView's ScaleTransformer: items shrink with their distance from the centre.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer {
    public Pivot pivotX;
    public Pivot pivotY;
    public float minScale;
    public float scaleRange;

    // position: 0 centred, -1/1 one item to either side.
    public void transformItem(View item, float position) {
        if (pivotX != null) pivotX.setOn(item);
        if (pivotY != null) pivotY.setOn(item);
        float scale = minScale + scaleRange * (1f - Math.min(1f, Math.abs(position)));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
