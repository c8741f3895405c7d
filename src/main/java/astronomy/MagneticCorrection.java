package astronomy;

import android.hardware.GeomagneticField;

import geometry.LatLong;

/**
 * The angle between magnetic and true north at a place, from the World Magnetic Model.
 */
public final class MagneticCorrection {
    private final GeomagneticField field;

    public MagneticCorrection(LatLong location, long time) {
        field = new GeomagneticField(location.latitude, location.longitude, 0, time);
    }

    // Degrees, east of true north positive.
    public float getDeclination() {
        return field.getDeclination();
    }
}
