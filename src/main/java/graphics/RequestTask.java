package graphics;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import render.Strip;

/**
 * Loads the sky layers' textures from drawables, one per id until clear(). Made from a loader and
 * a drawable it is a sprite: a quad of the given half size (pixels) drawn with that texture.
 */
public final class RequestTask {
  final Resources resources;
  final HashMap<Integer, Backdrop> textures = new HashMap<>();
  final RequestTask loader;
  final int drawable;
  final Strip quad;
  final Strip texCoords;

  public RequestTask(Resources resources) {
    this.resources = resources;
    loader = this;
    drawable = 0;
    quad = texCoords = null;
  }

  public RequestTask(RequestTask loader, int drawable, float halfWidth, float halfHeight) {
    this.resources = loader.resources;
    this.loader = loader;
    this.drawable = drawable;
    quad = Strip.quad(halfWidth, halfHeight);
    texCoords = new Strip(2);
    texCoords.reserve(4);
    texCoords.putVec2(0, 1);
    texCoords.putVec2(0, 0);
    texCoords.putVec2(1, 1);
    texCoords.putVec2(1, 0);
  }

  // The drawable's texture, decoded the first time, uploaded and bound.
  public Backdrop loadTexture(GL10 gl, int drawable) {
    Backdrop texture = textures.get(drawable);
    if (texture == null) {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inScaled = false;
      texture = new Backdrop(-1, false);
      texture.image = BitmapFactory.decodeResource(resources, drawable, options);
      textures.put(drawable, texture);
    }
    texture.draw(gl);
    return texture;
  }

  // After a new GL context: every texture is uploaded again at its next use.
  public void clear() {
    for (Backdrop texture : textures.values()) {
      texture.loaded = false;
    }
  }

  // Draws the sprite centred on the origin of the current matrix.
  public void render(GL10 gl) {
    loader.loadTexture(gl, drawable);
    gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    quad.bind(gl);
    texCoords.bind(gl);
    gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
  }
}
