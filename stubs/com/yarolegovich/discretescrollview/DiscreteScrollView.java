// Stand-in for DiscreteScrollView: a list that centres one item, swipes to the next and tells its listeners.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;
import recycler.BaseAdapter;
import recycler.ItemHolder;

public class DiscreteScrollView extends RecyclerView {
    // Told which item the picker has centred.
    public interface OnItemChangedListener {
        void onCurrentItemChanged(ItemHolder holder, int adapterPosition);
    }

    /**
     * Only item-changed listeners exist here, while the library also takes scroll and scroll-state
     * listeners.
     */
    public final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    final DiscreteScrollLayoutManager manager = new DiscreteScrollLayoutManager(this);
    ScaleTransformer transformer;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(manager);
    }

    public void setOrientation(DSVOrientation orientation) {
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
        manager.pending.value = adapter instanceof InfiniteScrollAdapter ? ((InfiniteScrollAdapter) adapter).middle() : 0;
    }

    public void setItemTransformer(ScaleTransformer transformer) {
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
    public void notifyCurrentItemChanged() {
        ItemHolder current = null;
        for (ItemHolder h : attached) if (h.position == manager.current) current = h;
        for (OnItemChangedListener l : new ArrayList<>(onItemChangedListeners)) l.onCurrentItemChanged(current, manager.current);
    }
}
