// Stand-in for Material's BottomSheetBehavior: slides a sheet inside its parent between collapsed, expanded and hidden.
package com.google.android.material.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import drag.DragHelper;

import sheet.SettlingTracker;

public class BottomSheetBehavior {
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public final View sheet;
    public final int peekHeight;
    public final SettlingTracker settler = new SettlingTracker(this);
    public DragHelper M;
    /** The current state. */
    public int L = STATE_COLLAPSED;

    public BottomSheetBehavior(View sheet, int peekHeight) {
        this.sheet = sheet;
        this.peekHeight = peekHeight;
    }

    /** Slides the sheet to the state's place; the state is set when it arrives. */
    public void setState(int state) {
        ViewGroup parent = (ViewGroup) sheet.getParent();
        int height = parent.getHeight();
        int top = state == STATE_EXPANDED ? height - sheet.getHeight() : state == STATE_HIDDEN ? height : height - peekHeight;
        if (M == null) {
            M = new DragHelper(parent);
        }
        if (M.smoothSlideViewTo(sheet, sheet.getLeft(), top)) {
            I(STATE_SETTLING);
            settler.continueSettlingToState(state);
        } else {
            I(state);
        }
    }

    public void I(int state) {
        L = state;
    }
}
