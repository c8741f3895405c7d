// Stand-in for DiscreteScrollView's layout manager: the current item centred, its neighbours beside it, one item per swipe.
package com.yarolegovich.discretescrollview;

import android.graphics.Point;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import app.compass.DispatchTask;
import app.shape.OrientedHelper;

import layout.LayoutHelper;

import state.ScrollState;

public class DiscreteScrollLayoutManager extends RecyclerView.LayoutManager {
    // Width and height of the list, and the layout space allowed beyond its edges.
    public int viewWidth;
    public int viewHeight;
    public int extraLayoutSpace;
    public final LayoutHelper recyclerViewProxy = new LayoutHelper(this);
    public OrientedHelper helper = DSVOrientation.HORIZONTAL.helper();
    public final ScrollState pending = new ScrollState();
    // Centred position, distance scrolled away from it, and the distance between item centres.
    public int current;
    public int scrolled;
    public int step;
    int halfW;
    int halfH;
    final DiscreteScrollView view;

    public DiscreteScrollLayoutManager(DiscreteScrollView view) {
        this.view = view;
    }

    /**
     * Only horizontal scrolling is offered, while the library's layout manager also scrolls
     * vertically when it is oriented that way.
     */
    @Override
    public boolean canScrollHorizontally() {
        return helper.isHorizontal();
    }

    @Override
    public void layoutChildren() {
        viewWidth = rv.getWidth();
        viewHeight = rv.getHeight();
        int count = getItemCount();
        if (helper.isAttached(pending)) {
            current = helper.getValue(pending);
            scrolled = 0;
            pending.valid = false;
        }
        if (count == 0) return;
        current = Math.max(0, Math.min(current, count - 1));
        Point c = new Point();
        helper.shiftPoint(new Point(viewWidth / 2, viewHeight / 2), scrolled, c);
        View cur = add(current, -1);
        if (step == 0) {
            halfW = cur.getMeasuredWidth() / 2;
            halfH = cur.getMeasuredHeight() / 2;
            step = helper.selectPrimary(2 * halfW, 2 * halfH);
            rv.post(new DispatchTask(view, 2));
        }
        place(cur, c);
        if (step == 0) return;
        int extent = helper.selectPrimary(viewWidth, viewHeight);
        for (int dir = -1; dir <= 1; dir += 2) {
            Point p = new Point(c);
            for (int pos = current + dir; pos >= 0 && pos < count; pos += dir) {
                helper.offsetPoint(dir, step, p);
                if (!helper.isVisible(p, halfW, halfH, extent, extraLayoutSpace)) break;
                place(add(pos, dir < 0 ? 0 : -1), p);
            }
        }
        view.transformItems();
    }

    void place(View v, Point p) {
        int l = p.x - v.getMeasuredWidth() / 2;
        int t = p.y - v.getMeasuredHeight() / 2;
        v.layout(l, t, l + v.getMeasuredWidth(), t + v.getMeasuredHeight());
    }

    @Override
    public int scrollBy(int d) {
        int count = getItemCount();
        if (count == 0 || step == 0) return 0;
        long min = -(long) current * step;
        long max = (long) (count - 1 - current) * step;
        int to = (int) Math.max(min, Math.min(max, (long) scrolled + d));
        int done = to - scrolled;
        scrolled = to;
        helper.scrollBy(-done, recyclerViewProxy);
        if (getChildCount() == 0 || helper.canScroll(this)) rv.relayout(); else view.transformItems();
        return done;
    }

    // To the nearest item, or on a short fling to the next one its way.
    @Override
    public void onRelease(int velocity) {
        if (step == 0) return;
        int items = Math.round(scrolled / (float) step);
        if (items == 0 && Math.abs(velocity) > ViewConfiguration.get(rv.getContext()).getScaledMinimumFlingVelocity()) items = Integer.signum(velocity);
        items = Math.max(-current, Math.min(getItemCount() - 1 - current, items));
        rv.smoothScrollBy(items * step - scrolled);
    }

    // Stopped on an item centre: that item becomes current and the listeners hear of it.
    @Override
    public void onSettled() {
        if (step == 0) return;
        int items = Math.round(scrolled / (float) step);
        if (scrolled != items * step) {
            rv.smoothScrollBy(items * step - scrolled);
        } else if (items != 0) {
            current += items;
            scrolled = 0;
            rv.relayout();
            rv.post(new DispatchTask(view, 2));
        }
    }
}
