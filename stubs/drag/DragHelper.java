// Stand-in for AndroidX ViewDragHelper: the drag state of a bottom sheet's helper.
package drag;

public class DragHelper {
    public static final int STATE_SETTLING = 2;
    public int dragState;

    // True while settling (DispatchTask 1 steps the sheet until it is not).
    public boolean continueSettling() {
        return dragState == STATE_SETTLING;
    }

    public void setDragState(int state) {
        dragState = state;
    }
}
