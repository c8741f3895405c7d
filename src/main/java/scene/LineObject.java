package scene;

import java.util.List;

/**
 * A polyline through sky directions (geometry.Vec3): ARGB colour, width in pixels.
 */
public final class LineObject {
  public int color;
  public float lineWidth;
  public List vertices;

  public LineObject(int color, float lineWidth, List vertices) {
    this.color = color;
    this.lineWidth = lineWidth;
    this.vertices = vertices;
  }
}
