// Stand-in for AndroidX ListViewAutoScrollHelper: scrolls a list while a touch rests near its top or bottom edge.
package autoscroll;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import app.compass.DispatchTask;

public final class ListAutoScroller implements View.OnTouchListener {
    public final View target;
    public final AbsListView list;
    public final ScrollRamp ramp = new ScrollRamp();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public ListAutoScroller(AbsListView list) {
        this.target = list;
        this.list = list;
    }

    public boolean shouldAnimate() {
        int direction = (int) Math.signum(ramp.velocity);
        return direction != 0 && list.canScrollList(direction);
    }

    // In the list's edge fifth the speed grows towards the edge, up to one dp per ms.
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float h = v.getHeight();
            float edge = h / 5f;
            float y = e.getY();
            float speed = y < edge ? y / edge - 1f : y > h - edge ? (y - h + edge) / edge : 0f;
            ramp.velocity = Math.max(-1f, Math.min(1f, speed)) * v.getResources().getDisplayMetrics().density;
            if (speed == 0f) {
                ramp.requestStop();
            } else if (!animating || ramp.stopTime >= 0L) {
                needsReset = true;
                needsCancel = true;
                // Stepping starts at once here; AutoScrollHelper first waits an activation delay,
                // the tap timeout by default.
                if (!animating && shouldAnimate()) {
                    animating = true;
                    target.postOnAnimation(new DispatchTask(this, 5));
                }
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            ramp.requestStop();
        }
        return false;
    }
}
