// Stand-in for AndroidX LinearLayoutManager: rows one after another along one axis, only those on screen.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    final int orientation;
    // First row shown and where its start edge lies (<= 0); shift is the correction the last layout applied.
    int first;
    int offset;
    int shift;

    /**
     * Any value other than HORIZONTAL lays out vertically here, while AndroidX throws
     * IllegalArgumentException for anything but HORIZONTAL or VERTICAL.
     */
    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    // Reversed layouts are not supported; callers pass false.
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    int start(View v) {
        return orientation == HORIZONTAL ? v.getLeft() : v.getTop();
    }

    int size(View v) {
        return orientation == HORIZONTAL ? v.getMeasuredWidth() : v.getMeasuredHeight();
    }

    int extent() {
        return orientation == HORIZONTAL ? rv.getWidth() : rv.getHeight();
    }

    void place(View v, int at) {
        if (orientation == HORIZONTAL) v.layout(at, 0, at + size(v), v.getMeasuredHeight());
        else v.layout(0, at, v.getMeasuredWidth(), at + size(v));
    }

    void move(int d) {
        if (orientation == HORIZONTAL) offsetChildrenHorizontal(d); else offsetChildrenVertical(d);
    }

    @Override
    public void layoutChildren() {
        int n = getItemCount();
        int ext = extent();
        shift = 0;
        if (n == 0) return;
        if (first >= n) {
            first = n - 1;
            offset = 0;
        }
        int at = fill(n, ext);
        if (at < ext) {
            // The end is reached with room left: pull the rows down to the end edge.
            move(ext - at);
            offset += ext - at;
            shift = ext - at;
        }
        while (offset > 0 && first > 0) {
            View v = add(--first, 0);
            offset -= size(v);
            place(v, offset);
        }
        if (offset > 0) {
            move(-offset);
            shift -= offset;
            offset = 0;
            fill(n, ext);
        }
        while (getChildCount() > 1 && start(getChildAt(0)) + size(getChildAt(0)) <= 0) {
            recycleAt(0);
            first++;
            offset = start(getChildAt(0));
        }
        while (getChildCount() > 1 && start(getChildAt(getChildCount() - 1)) >= ext) recycleAt(getChildCount() - 1);
    }

    int fill(int n, int ext) {
        int c = getChildCount();
        int pos = first + c;
        int at = c == 0 ? offset : start(getChildAt(c - 1)) + size(getChildAt(c - 1));
        for (; pos < n && at < ext; pos++) {
            View v = add(pos, -1);
            place(v, at);
            at += size(v);
            if (at <= 0 && pos + 1 < n) {
                // Scrolled past already: hand the row back before making the next one.
                recycleAt(getChildCount() - 1);
                first = pos + 1;
                offset = at;
            }
        }
        return at;
    }

    @Override
    public int scrollBy(int d) {
        offset -= d;
        rv.relayout();
        return d - shift;
    }

    @Override
    public float[] thumb() {
        int c = getChildCount();
        int ext = extent();
        if (c == 0) return null;
        View last = getChildAt(c - 1);
        float avg = (start(last) + size(last) - start(getChildAt(0))) / (float) c;
        float range = avg * getItemCount();
        if (range <= ext) return null;
        float top = (first * avg - offset) / range;
        return new float[] {top, top + ext / range};
    }
}
