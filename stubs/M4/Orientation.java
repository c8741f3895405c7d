// Stand-in for DiscreteScrollView's DSVOrientation: the picker's axis and the helper that measures along it.
package M4;

import app.shape.OrientedHelper;

public enum Orientation {
    HORIZONTAL(13);

    final int mode;

    Orientation(int mode) {
        this.mode = mode;
    }

    public OrientedHelper helper() {
        return new OrientedHelper(mode);
    }
}
