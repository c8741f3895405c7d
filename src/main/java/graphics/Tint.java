package graphics;

import render.Strip;

/**
 * A colour laid over the whole view; the renderer sizes quad to the view in pixels.
 */
public final class Tint {
  public float red;
  public float green;
  public float blue;
  public float alpha;
  public Strip quad = Strip.quad(1, 1);

  public Tint(float red, float green, float blue, float alpha) {
    this.red = red;
    this.green = green;
    this.blue = blue;
    this.alpha = alpha;
  }
}
