/*
 * Holds one texture's GL name and whether it exists in the current context. draw either just binds
 * it or makes it: a new name, linear filtering, edge clamping, then the bitmap upload.
 */
package graphics;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

/**
 * A GL texture made from a bitmap; draw binds it, uploading the bitmap first while not loaded.
 */
public class Backdrop {
  public Bitmap image;
  public int id;
  public boolean loaded;

  public Backdrop(int id, boolean loaded) {
    this.id = id;
    this.loaded = loaded;
  }

  public void draw(GL10 gl) {
    if (loaded) {
      gl.glBindTexture(GL10.GL_TEXTURE_2D, id);
      return;
    }
    // Each upload takes a fresh name into id. Clearing loaded, as after a new context, therefore
    // makes a new texture instead of reusing the old name.
    int[] ids = new int[1];
    gl.glGenTextures(1, ids, 0);
    id = ids[0];
    gl.glBindTexture(GL10.GL_TEXTURE_2D, id);
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
    gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
    // With no bitmap nothing is uploaded, yet loaded still turns true.
    if (image != null) {
      GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, image, 0);
    }
    loaded = true;
  }
}
