// Stand-in for AndroidX ViewDragHelper: the drag state of a bottom sheet's helper; idle lets the captured view go.
package drag;

import android.view.View;

public class DragHelper {
    public static final int STATE_IDLE = 0;
    public static final int STATE_SETTLING = 2;
    public View capturedView;
    public int dragState;

    // True while settling (DispatchTask 1 steps the sheet until it is not).
    public boolean continueSettling() {
        return dragState == STATE_SETTLING;
    }

    public void setDragState(int state) {
        if (dragState == state) return;
        dragState = state;
        if (state == STATE_IDLE) capturedView = null;
    }
}
