// Stand-in for AndroidX StaggeredGridLayoutManager: vertical columns, each row going to the shortest column.
package androidx.recyclerview.widget;

import android.view.View;

import app.compass.DispatchTask;

import java.util.ArrayList;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    final int spans;
    int scroll;
    boolean gap;
    // {column, top, height} of each position placed so far.
    final ArrayList<int[]> spots = new ArrayList<>();

    public StaggeredGridLayoutManager(int spanCount) {
        spans = spanCount;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public void layoutChildren() {
        int n = getItemCount();
        int w = rv.getWidth() / spans;
        int ext = rv.getHeight();
        int[] bottoms = new int[spans];
        for (int p = 0; p < n; p++) {
            int c = 0;
            for (int i = 1; i < spans; i++) if (bottoms[i] < bottoms[c]) c = i;
            if (bottoms[c] - scroll >= ext) break;
            if (p == spots.size()) spots.add(new int[] {c, bottoms[c], -1});
            int[] s = spots.get(p);
            if (s[2] < 0 || s[1] + s[2] > scroll && s[1] - scroll < ext) {
                View v = add(p, -1);
                measureIn(v, w, ext);
                int h = v.getMeasuredHeight();
                gap |= s[2] >= 0 && s[2] != h;
                s[2] = h;
                v.layout(s[0] * w, s[1] - scroll, s[0] * w + v.getMeasuredWidth(), s[1] - scroll + h);
                if (s[1] + h <= scroll || s[1] - scroll >= ext) recycleAt(getChildCount() - 1);
            }
            bottoms[s[0]] = Math.max(bottoms[s[0]], s[1] + s[2]);
        }
        if (gap) rv.post(new DispatchTask(this, 21));
    }

    // Check for gaps: if a row's height changed since it was placed, the columns are rebuilt.
    public void checkForGaps() {
        if (!gap) return;
        gap = false;
        spots.clear();
        rv.requestLayout();
    }

    @Override
    public int scrollBy(int d) {
        int from = scroll;
        scroll = Math.max(0, Math.min(maxScroll(), scroll + d));
        rv.relayout();
        int max = maxScroll();
        if (scroll > max) {
            // The end came into view during this layout: stop there.
            scroll = max;
            rv.relayout();
        }
        return scroll - from;
    }

    int maxScroll() {
        if (spots.size() < getItemCount()) return Integer.MAX_VALUE;
        int max = 0;
        for (int[] s : spots) max = Math.max(max, s[1] + s[2] - rv.getHeight());
        return max;
    }
}
