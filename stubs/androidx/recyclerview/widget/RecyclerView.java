// Stand-in for AndroidX RecyclerView: a scrolling list that creates, binds and recycles only the rows that fit.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.HashMap;

import recycler.BaseAdapter;
import recycler.BaseHolder;
import recycler.DefaultItemAnimation;
import recycler.ItemAnimation;
import recycler.ItemHolder;
import recycler.ScrollbarFader;

public class RecyclerView extends ViewGroup {
    // The item animation that DispatchTask 20 runs; postedAnimatorRunner is set while that runner is posted.
    public ItemAnimation itemAnimator = new DefaultItemAnimation(this);
    public boolean postedAnimatorRunner;
    public BaseAdapter adapter;
    public LayoutManager layout;
    public final ArrayList<ItemHolder> attached = new ArrayList<>();
    public final HashMap<View, ItemHolder> holders = new HashMap<>();
    final HashMap<Integer, ItemHolder> scrap = new HashMap<>();
    final HashMap<Integer, ArrayList<ItemHolder>> pool = new HashMap<>();
    final ScrollbarFader fader = new ScrollbarFader(this);
    final OverScroller scroller;
    final int slop;
    VelocityTracker tracker;
    boolean inLayout;
    boolean dragging;
    float lastX;
    float lastY;
    int flingLast;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // The data never changes, so a fixed size changes nothing.
    public void setHasFixedSize(boolean fixed) {
    }

    /**
     * A null manager fails at the rv assignment here, and a manager already serving another list
     * is moved over without a word. AndroidX accepts null, and throws IllegalArgumentException for
     * a manager attached elsewhere.
     */
    public void setLayoutManager(LayoutManager manager) {
        clear();
        manager.rv = this;
        layout = manager;
        requestLayout();
    }

    /**
     * Unlike AndroidX, this registers no data observer on the new adapter.
     */
    public void setAdapter(BaseAdapter newAdapter) {
        clear();
        pool.clear();
        holders.clear();
        adapter = newAdapter;
        requestLayout();
    }

    void clear() {
        for (ItemHolder h : attached) recycle(h);
        attached.clear();
        removeAllViews();
    }

    // A bound holder: the one showing the position, else a pooled or new one.
    public ItemHolder obtain(int position) {
        int type = adapter.getItemViewType(position);
        ItemHolder h = scrap.get(position);
        if (h != null && h.type == type) {
            scrap.remove(position);
            return h;
        } else {
            ArrayList<ItemHolder> list = pool.get(type);
            h = list == null || list.isEmpty() ? null : list.remove(list.size() - 1);
            if (h == null) {
                h = adapter.onCreateViewHolder(this, type);
                h.type = type;
                holders.put(h.itemView, h);
            }
        }
        h.position = position;
        adapter.onBindViewHolder((BaseHolder) h, position);
        return h;
    }

    public void attach(ItemHolder h, int index) {
        if (h.itemView.getParent() == null) addView(h.itemView);
        attached.add(index < 0 ? attached.size() : index, h);
    }

    public void recycle(ItemHolder h) {
        View v = h.itemView;
        v.animate().cancel();
        v.setAlpha(1f);
        v.setTranslationX(0f);
        v.setTranslationY(0f);
        if (v.getParent() == this) removeView(v);
        pool.computeIfAbsent(h.type, k -> new ArrayList<>()).add(h);
    }

    // Lays the rows out again; the rows no longer shown go back to the pool.
    public void relayout() {
        if (adapter == null || layout == null) return;
        boolean was = inLayout;
        inLayout = true;
        scrap.clear();
        for (ItemHolder h : attached) scrap.put(h.position, h);
        attached.clear();
        layout.layoutChildren();
        for (ItemHolder h : scrap.values()) recycle(h);
        scrap.clear();
        inLayout = was;
        invalidate();
    }

    @Override
    public void requestLayout() {
        if (!inLayout) super.requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
        int n = adapter == null || layout == null ? 0 : adapter.getItemCount();
        if (n == 0) return;
        boolean hor = layout.canScrollHorizontally();
        int cross = hor ? heightSpec : widthSpec;
        int main = hor ? widthSpec : heightSpec;
        int c = 0;
        int m = 0;
        boolean wrapCross = MeasureSpec.getMode(cross) != MeasureSpec.EXACTLY;
        boolean wrapMain = MeasureSpec.getMode(main) == MeasureSpec.UNSPECIFIED && n < 1000;
        if (!wrapCross && !wrapMain) return;
        for (int i = 0; i < (wrapMain ? n : 1); i++) {
            ItemHolder p = obtain(i);
            View v = p.itemView;
            layout.measure(v);
            recycle(p);
            c = Math.max(c, hor ? v.getMeasuredHeight() : v.getMeasuredWidth());
            m += hor ? v.getMeasuredWidth() : v.getMeasuredHeight();
        }
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        if (wrapCross) {
            c = resolveSize(c, cross);
            if (hor) h = c; else w = c;
        }
        if (wrapMain) {
            if (hor) w = m; else h = m;
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        relayout();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        fader.draw(canvas);
    }

    public int scrollList(int d) {
        boolean was = inLayout;
        inLayout = true;
        int done = layout.scrollBy(d);
        inLayout = was;
        if (done != 0) fader.show();
        invalidate();
        return done;
    }

    /**
     * Takes a single velocity along the scroll axis, with no clamping. AndroidX's fling(int, int)
     * drops speeds under the minimum fling velocity and caps them at the maximum.
     */
    public void fling(int velocity) {
        boolean hor = layout.canScrollHorizontally();
        scroller.fling(0, 0, hor ? velocity : 0, hor ? 0 : velocity, -1 << 30, 1 << 30, -1 << 30, 1 << 30);
        flingLast = 0;
        postOnAnimation(this::flingStep);
    }

    /**
     * Always lasts 250 ms here, while AndroidX's smoothScrollBy(dx, dy) derives the duration from
     * the distance.
     */
    public void smoothScrollBy(int d) {
        boolean hor = layout.canScrollHorizontally();
        scroller.startScroll(0, 0, hor ? d : 0, hor ? 0 : d, 250);
        flingLast = 0;
        postOnAnimation(this::flingStep);
    }

    void flingStep() {
        if (layout == null) return;
        if (scroller.computeScrollOffset()) {
            int p = layout.canScrollHorizontally() ? scroller.getCurrX() : scroller.getCurrY();
            int d = p - flingLast;
            flingLast = p;
            if (scrollList(d) != d) scroller.forceFinished(true);
            if (!scroller.isFinished()) {
                postOnAnimation(this::flingStep);
                return;
            }
        }
        if (tracker == null) layout.onSettled();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e);
        return true;
    }

    // A drag past the touch slop scrolls; the release velocity goes to the layout manager.
    boolean track(MotionEvent e) {
        if (layout == null || adapter == null) return false;
        boolean hor = layout.canScrollHorizontally();
        if (tracker == null) tracker = VelocityTracker.obtain();
        tracker.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = e.getX();
                lastY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float d = hor ? lastX - e.getX() : lastY - e.getY();
                if (!dragging && Math.abs(d) > slop) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    scrollList((int) d);
                    lastX = e.getX() + (hor ? d - (int) d : 0);
                    lastY = e.getY() + (hor ? 0 : d - (int) d);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean was = dragging;
                tracker.computeCurrentVelocity(1000);
                float v = hor ? tracker.getXVelocity() : tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                dragging = false;
                if (was) layout.onRelease((int) -v);
                return was;
        }
        return dragging;
    }

    public abstract static class AdapterDataObserver {
    }

    /**
     * Places the rows it takes with add().
     */
    public abstract static class LayoutManager {
        public RecyclerView rv;

        /**
         * An index out of range throws here, while AndroidX returns null, as ViewGroup.getChildAt
         * does.
         */
        public View getChildAt(int i) {
            return rv.attached.get(i).itemView;
        }

        public int getChildCount() {
            return rv.attached.size();
        }

        public void offsetChildrenHorizontal(int dx) {
            for (ItemHolder h : rv.attached) h.itemView.offsetLeftAndRight(dx);
        }

        public void offsetChildrenVertical(int dy) {
            for (ItemHolder h : rv.attached) h.itemView.offsetTopAndBottom(dy);
        }

        public int getItemCount() {
            return rv.adapter == null ? 0 : rv.adapter.getItemCount();
        }

        public View add(int position, int index) {
            ItemHolder h = rv.obtain(position);
            rv.attach(h, index);
            measure(h.itemView);
            return h.itemView;
        }

        public void recycleAt(int index) {
            rv.recycle(rv.attached.remove(index));
        }

        public void measure(View v) {
            measureIn(v, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        }

        public void measureIn(View v, int width, int height) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            boolean hor = canScrollHorizontally();
            v.measure(spec(width, lp == null ? -2 : lp.width, hor), spec(height, lp == null ? -2 : lp.height, !hor));
        }

        static int spec(int size, int want, boolean scrolling) {
            if (want >= 0) return MeasureSpec.makeMeasureSpec(want, MeasureSpec.EXACTLY);
            if (scrolling) return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            return MeasureSpec.makeMeasureSpec(size, want == -1 ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }

        public abstract boolean canScrollHorizontally();

        public abstract void layoutChildren();

        // Moves the content d pixels towards the end; returns how far it went.
        public abstract int scrollBy(int d);

        public void onRelease(int velocity) {
            rv.fling(velocity);
        }

        public void onSettled() {
        }

        public float[] thumb() {
            return null;
        }
    }
}
