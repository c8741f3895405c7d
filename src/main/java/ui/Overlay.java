package ui;

import graphics.Backdrop;

/**
 * The search target's sprite (a graphics.RequestTask) and its texture.
 */
public final class Overlay {
  public Backdrop texture;
  public Object sprite;
}
