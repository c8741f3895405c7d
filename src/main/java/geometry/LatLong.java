package geometry;

/**
 * A place on Earth in degrees.
 */
public final class LatLong {
  public float latitude;
  public float longitude;

  public LatLong(float latitude, float longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }
}
