// Stand-in for DiscreteScrollView: a list that centres one item, swipes to the next and tells its listeners.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import M4.ItemChangedListener;
import M4.Orientation;
import M4.ScrollAdapter;
import N4.ItemTransformerGroup;
import recycler.BaseAdapter;
import recycler.ItemHolder;

public class DiscreteScrollView extends RecyclerView {
    public final List<ItemChangedListener> A0 = new ArrayList<>();
    final DiscreteScrollLayoutManager manager = new DiscreteScrollLayoutManager(this);
    ItemTransformerGroup transformer;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(manager);
    }

    public void setOrientation(Orientation orientation) {
        manager.helper = orientation.helper();
        manager.step = 0;
        requestLayout();
    }

    // An endless adapter starts near its middle, on its first real item.
    @Override
    public void setAdapter(BaseAdapter adapter) {
        super.setAdapter(adapter);
        manager.step = 0;
        manager.pending.valid = true;
        manager.pending.value = adapter instanceof ScrollAdapter ? ((ScrollAdapter) adapter).middle() : 0;
    }

    public void setItemTransformer(ItemTransformerGroup transformer) {
        this.transformer = transformer;
        requestLayout();
    }

    void transformItems() {
        if (transformer == null || manager.step == 0) return;
        Point c = new Point(getWidth() / 2, getHeight() / 2);
        for (ItemHolder h : attached) {
            View v = h.itemView;
            float d = manager.helper.offsetFrom(c, (v.getLeft() + v.getRight()) / 2f, (v.getTop() + v.getBottom()) / 2f);
            transformer.transformItem(v, d / manager.step);
        }
    }

    // Tells every listener which item is centred now (DispatchTask 2).
    public void h0() {
        ItemHolder current = null;
        for (ItemHolder h : attached) if (h.position == manager.current) current = h;
        for (ItemChangedListener l : new ArrayList<>(A0)) l.onCurrentItemChanged(current, manager.current);
    }
}
