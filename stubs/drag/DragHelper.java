// Stand-in for AndroidX ViewDragHelper: settles a child view of a parent to a target place, frame by frame.
package drag;

import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import app.compass.DispatchTask;

public class DragHelper {
    public static final int STATE_IDLE = 0, STATE_DRAGGING = 1, STATE_SETTLING = 2;
    public final ViewGroup parent;
    public View capturedView;
    public int dragState;
    final OverScroller scroller;

    public DragHelper(ViewGroup parent) {
        this.parent = parent;
        scroller = new OverScroller(parent.getContext());
    }

    /** Starts moving child to left/top; the caller calls continueSettling each frame. */
    public boolean smoothSlideViewTo(View child, int left, int top) {
        capturedView = child;
        int dx = left - child.getLeft(), dy = top - child.getTop();
        if (dx == 0 && dy == 0) {
            scroller.abortAnimation();
            setDragState(STATE_IDLE);
            return false;
        }
        scroller.startScroll(child.getLeft(), child.getTop(), dx, dy, Math.min(600, 200 + Math.max(Math.abs(dx), Math.abs(dy)) / 4));
        setDragState(STATE_SETTLING);
        return true;
    }

    /** One step; at the end, idle is posted (DispatchTask 6). True while settling. */
    public boolean continueSettling() {
        if (dragState == STATE_SETTLING && capturedView != null && !scroller.isFinished()) {
            scroller.computeScrollOffset();
            capturedView.offsetLeftAndRight(scroller.getCurrX() - capturedView.getLeft());
            capturedView.offsetTopAndBottom(scroller.getCurrY() - capturedView.getTop());
            if (scroller.isFinished()) parent.post(new DispatchTask(this, 6));
        }
        return dragState == STATE_SETTLING;
    }

    public void setDragState(int state) {
        if (dragState == state) return;
        dragState = state;
        if (state == STATE_IDLE) capturedView = null;
    }
}
