package app.compass;

import android.util.Log;

import java.util.Collection;

import javax.microedition.khronos.opengles.GL10;

import graphics.RequestTask;

/**
 * One layer of the sky; SceneRenderer draws the enabled layers, lowest priority first.
 */
public abstract class RenderLayer {
  public final int priority;
  public final RequestTask requests;
  public CompassState state;
  public SceneRenderer scene;
  public boolean enabled = true;
  // loadTextures(gl, true) is called before the next draw (set for new layers and GL contexts).
  public boolean needsRefresh = true;
  // Set by the renderer on frames where the view (look, up, field of view, rotation) changed.
  public boolean dirty = true;

  public RenderLayer(int priority, RequestTask requests) {
    this.priority = priority;
    this.requests = requests;
  }

  // Makes the layer's textures and resets its GL buffers; forceReload after a new GL context.
  public abstract void loadTextures(GL10 gl, boolean forceReload);

  public abstract void draw(GL10 gl);

  // GL state for textured, blended quads drawn from vertex and texture-coordinate arrays.
  static void startTextured(GL10 gl) {
    gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
    gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
    gl.glEnable(GL10.GL_TEXTURE_2D);
    gl.glEnable(GL10.GL_BLEND);
    gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
  }

  // Undoes startTextured's colour, blending and texturing.
  static void endTextured(GL10 gl) {
    gl.glColor4f(1, 1, 1, 1);
    gl.glDisable(GL10.GL_BLEND);
    gl.glDisable(GL10.GL_TEXTURE_2D);
    gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
  }

  public static void reportSizeMismatch(String manager, int a, int b, Collection updateTypes) {
    Log.e(manager, "Update " + updateTypes + " ignored: object counts differ, " + a + " vs " + b);
  }
}
