package app.compass;

import graphics.Backdrop;
import graphics.RequestTask;

/**
 * The search arrow: its sprites (pointing along +x, sizes in pixels), their textures and scales,
 * and the elevation and azimuth of the target, set by the renderer.
 */
public final class Skin {
  public final RequestTask arrow;
  public final RequestTask head;
  public Backdrop arrowTexture;
  public Backdrop headTexture;
  public float arrowLength = 120;
  public float arrowScale = 1;
  public float headScale = 1;
  public float expandedScale = 3;
  public float elevation;
  public float azimuth;

  public Skin(RequestTask loader) {
    arrow = new RequestTask(loader, 2131230843 /* search_arrow */, arrowLength / 2, 12);
    head = new RequestTask(loader, 2131230845 /* search_arrow_head */, 16, 16);
  }
}
