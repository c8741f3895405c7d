// Stand-in for Material's BottomSheetBehavior: the sheet, its drag helper and its state, set by setStateInternal().
package com.google.android.material.bottomsheet;

import android.view.View;

import drag.DragHelper;

public class BottomSheetBehavior {
    public static final int STATE_COLLAPSED = 4;
    public final View sheet;
    public DragHelper viewDragHelper;
    // The current state.
    public int state = STATE_COLLAPSED;

    public BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    public void setStateInternal(int state) {
        this.state = state;
    }
}
