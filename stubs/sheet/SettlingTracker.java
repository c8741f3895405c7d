// Stand-in for Material's bottom-sheet settle runnable holder: one settling step per frame (DispatchTask kind 1).
package sheet;

import app.compass.DispatchTask;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SettlingTracker {
    public final BottomSheetBehavior behavior;
    public int targetState;
    public boolean posted;

    public SettlingTracker(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    public void continueSettlingToState(int state) {
        targetState = state;
        if (!posted) {
            behavior.sheet.postOnAnimation(new DispatchTask(this, 1));
            posted = true;
        }
    }
}
