package app.compass;

import java.util.ArrayList;

import gl.IndexBuffer;
import render.Pair;
import render.Strip;

/*
 * Buffers drawn for one marker: a start cap, two alternative side strips
 * (Pair: sides), an end cap and a mesh.
 */

public final class Marker {
  public ArrayList items;
  public IndexBuffer mesh;
  /**
   * The first strip is bound normally, and the second while state.flagged is set.
   */
  public Pair sides;
  public Strip startCap;
  public Strip endCap;
}
