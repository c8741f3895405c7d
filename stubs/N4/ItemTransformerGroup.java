// Stand-in for DiscreteScrollView's ScaleTransformer: items shrink with their distance from the centre.
package N4;

import android.view.View;

public class ItemTransformerGroup {
    public ScaleTransformer pivotX;
    public ScaleTransformer pivotY;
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
