package scene;

import android.graphics.Bitmap;

import geometry.Vec3;

/**
 * A picture on the sky centred on position: halfSize (radians, about) across, its top towards up.
 */
public final class ImageObject {
  public Vec3 position;
  public Bitmap image;
  public float horizontalX;
  public float horizontalY;
  public float horizontalZ;
  public float verticalX;
  public float verticalY;
  public float verticalZ;

  public ImageObject(Vec3 position, Bitmap image, Vec3 up, float halfSize) {
    this.position = position;
    this.image = image;
    // Seen from the centre of the sky, looking at position with up on top, right is position x up.
    Vec3 horizontal = position.cross(up).normalize().scale(halfSize);
    Vec3 vertical = horizontal.cross(position).normalize().scale(halfSize);
    horizontalX = horizontal.x;
    horizontalY = horizontal.y;
    horizontalZ = horizontal.z;
    verticalX = vertical.x;
    verticalY = vertical.y;
    verticalZ = vertical.z;
  }
}
