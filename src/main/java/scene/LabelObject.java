package scene;

import geometry.Vec3;

/**
 * A text on the sky: size in pixels, ARGB colour, its centre anchor pixels below position.
 */
public final class LabelObject {
  public String text;
  public Vec3 position;
  public int color;
  public float size;
  public int anchor;

  public LabelObject(String text, Vec3 position, int color, float size, int anchor) {
    this.text = text;
    this.position = position;
    this.color = color;
    this.size = size;
    this.anchor = anchor;
  }
}
