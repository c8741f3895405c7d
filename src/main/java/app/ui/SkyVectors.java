package app.ui;

import geometry.Vec3;

/**
 * GRAVITY_VECTOR is not unit length: its magnitude is sqrt(1 + 81), about 9.06.
 */
public abstract class SkyVectors {
    /** A unit vector pointing down. */
    public static final Vec3 DOWN_VECTOR = new Vec3(0, -1, 0);
    /** A downward vector with a negative z component. */
    public static final Vec3 GRAVITY_VECTOR = new Vec3(0, -1, -9);
}
