package app.compass;

import java.util.EnumSet;

import javax.microedition.khronos.opengles.GL10;

import graphics.ImageHolder;
import graphics.RequestTask;
import render.Strip;

/**
 * Pictures on the sky (ObjectManagerUpdateTask kind 2): one textured quad of four vertices each.
 */
public final class ImageLayer extends RenderLayer {
  public ImageHolder[] images = new ImageHolder[0];
  public final Strip positions = new Strip(3);
  public final Strip texCoords = new Strip(2);
  public final EnumSet<UpdateType> updateTypes = EnumSet.noneOf(UpdateType.class);

  public ImageLayer(int priority, RequestTask requests) {
    super(priority, requests);
  }

  // Textures are made from the holders' bitmaps as they are drawn; a new context remakes them all.
  @Override
  public void loadTextures(GL10 gl, boolean forceReload) {
    if (forceReload) {
      for (ImageHolder image : images) {
        image.loaded = false;
      }
    }
    updateTypes.clear();
  }

  @Override
  public void draw(GL10 gl) {
    ImageHolder[] images = this.images;
    if (images.length == 0 || positions.count < images.length * 4 || texCoords.count < images.length * 4) {
      return;
    }
    startTextured(gl);
    // Night mode keeps the red channel only.
    gl.glColor4f(1, state.flagged ? 0 : 1, state.flagged ? 0 : 1, 1);
    positions.bind(gl);
    texCoords.bind(gl);
    for (int i = 0; i < images.length; i++) {
      images[i].draw(gl);
      gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, i * 4, 4);
    }
    endTextured(gl);
  }
}
