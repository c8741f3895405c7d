package com.drameto.sky.view.sky.mapview.source.proto;

/**
 * A position on the sky: right ascension and declination in degrees.
 */
public final class SourceProto$GeocentricCoordinatesProto {
    private final float rightAscension;
    private final float declination;

    public SourceProto$GeocentricCoordinatesProto(float rightAscension, float declination) {
        this.rightAscension = rightAscension;
        this.declination = declination;
    }

    public float getRightAscension() {
        return rightAscension;
    }

    public float getDeclination() {
        return declination;
    }
}
