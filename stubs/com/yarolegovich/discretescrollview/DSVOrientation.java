// Stand-in for DiscreteScrollView's DSVOrientation: the picker's axis and the helper that measures along it.
package com.yarolegovich.discretescrollview;

import app.shape.OrientedHelper;

public enum DSVOrientation {
    HORIZONTAL(13);

    final int mode;

    DSVOrientation(int mode) {
        this.mode = mode;
    }

    public OrientedHelper helper() {
        return new OrientedHelper(mode);
    }
}
