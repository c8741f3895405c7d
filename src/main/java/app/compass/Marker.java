package app.compass;

import java.util.ArrayList;

import render.Mesh;
import graphics.Pair;
import graphics.Strip;

/*
 * Buffers drawn for one marker: a start cap, two alternative side strips
 * (Pair: sides), an end cap and a mesh.
 */

public final class Marker {
  public ArrayList items;
  public Mesh mesh;
  /**
   * The first strip is bound normally, and the second while state.flagged is set.
   */
  public Pair sides;
  public Strip startCap;
  public Strip endCap;
}
