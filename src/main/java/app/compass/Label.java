package app.compass;

import android.graphics.Bitmap;

/**
 * One label of a LabelLayer: text, place, size and colour (16.16 fixed point), and its texture.
 */
public final class Label {
  public String text;
  public float x;
  public float y;
  public float z;
  public float size;
  public int anchor;
  public int red;
  public int green;
  public int blue;
  public int alpha;
  public int width;
  public int height;
  public Bitmap bitmap;
  // GL texture name, -1 until made.
  public int textureIndex;
}
