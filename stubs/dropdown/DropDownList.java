// Stand-in for AppCompat's DropDownListView: a popup list that settles its selector after the pointer leaves.
package dropdown;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ListView;

import app.compass.DispatchTask;

public class DropDownList extends ListView {
    // Pending while a hover exit is being resolved; drawable state updates wait for it.
    public Runnable resolveHoverRunnable;

    public DropDownList(Context context) {
        super(context);
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT && resolveHoverRunnable == null) {
            resolveHoverRunnable = new DispatchTask(this, 12);
            post(resolveHoverRunnable);
        }
        return super.onHoverEvent(event);
    }

    @Override
    public void drawableStateChanged() {
        if (resolveHoverRunnable == null) {
            super.drawableStateChanged();
        }
    }
}
