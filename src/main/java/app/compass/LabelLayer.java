package app.compass;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.function.Supplier;

import javax.microedition.khronos.opengles.GL10;

import geometry.Vec3;
import graphics.Backdrop;
import graphics.RequestTask;
import render.Strip;
import render.Pair;

/**
 * Texts on the sky (ObjectManagerUpdateTask kind 3). Each label's text is drawn into its own
 * texture and shown on a quad facing the eye, a fixed number of pixels in size.
 */
public final class LabelLayer extends RenderLayer {
  public Label[] labels = new Label[0];
  // Labels by sky region (Pair.keyFor).
  public final Pair buckets = new Pair(new TreeMap<Integer, ArrayList<Label>>(), (Supplier<ArrayList<Label>>) ArrayList::new);
  final Strip positions = new Strip(3);
  final Strip texCoords = new Strip(2);

  public LabelLayer(int priority, RequestTask requests) {
    super(priority, requests);
  }

  @Override
  public void loadTextures(GL10 gl, boolean forceReload) {
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(Color.WHITE);
    for (Label label : labels) {
      if (label.textureIndex != -1 && !forceReload) {
        continue;
      }
      paint.setTextSize(label.size);
      Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
      label.width = (int) Math.ceil(paint.measureText(label.text)) + 2;
      label.height = Math.max(1, metrics.descent - metrics.ascent + 2);
      label.bitmap = Bitmap.createBitmap(label.width, label.height, Bitmap.Config.ALPHA_8);
      new Canvas(label.bitmap).drawText(label.text, 1, 1 - metrics.ascent, paint);
      Backdrop texture = new Backdrop(-1, false);
      texture.image = label.bitmap;
      texture.draw(gl);
      label.textureIndex = texture.id;
    }
  }

  // Builds the quads for the current view: centred on each label's point, anchor pixels below it.
  void layout() {
    Label[] labels = this.labels;
    RenderState view = scene.viewState;
    Vec3 look = view.lookDir.normalize();
    Vec3 right = look.cross(view.upDir).normalize();
    Vec3 up = right.cross(look).normalize();
    float cos = (float) Math.cos(view.rotation);
    float sin = (float) Math.sin(view.rotation);
    Vec3 screenX = right.scale(cos).subtract(up.scale(sin));
    Vec3 screenY = right.scale(sin).add(up.scale(cos));
    // Size of one pixel at distance 1 from the eye.
    float pixel = (float) (2 * Math.tan(Math.toRadians(view.fieldOfView) / 2) / Math.max(1, scene.height));
    positions.reserve(labels.length * 4);
    texCoords.reserve(labels.length * 4);
    for (Label label : labels) {
      Vec3 p = new Vec3(label.x, label.y, label.z);
      float scale = Math.max(p.dot(look), 0.1f) * pixel;
      Vec3 halfX = screenX.scale(label.width / 2f * scale);
      Vec3 bottom = p.add(screenY.scale((-label.anchor - label.height / 2f) * scale));
      Vec3 top = p.add(screenY.scale((-label.anchor + label.height / 2f) * scale));
      put(bottom.subtract(halfX), 0, 1);
      put(top.subtract(halfX), 0, 0);
      put(bottom.add(halfX), 1, 1);
      put(top.add(halfX), 1, 0);
    }
  }

  void put(Vec3 v, float u, float t) {
    positions.putVec3(v.x, v.y, v.z);
    texCoords.putVec2(u, t);
  }

  @Override
  public void draw(GL10 gl) {
    Label[] labels = this.labels;
    if (labels.length == 0) {
      return;
    }
    // Laid out every frame: the view and, in place, the label positions may have changed.
    layout();
    startTextured(gl);
    positions.bind(gl);
    texCoords.bind(gl);
    for (int i = 0; i < labels.length; i++) {
      Label label = labels[i];
      if (label.textureIndex == -1) {
        continue;
      }
      gl.glBindTexture(GL10.GL_TEXTURE_2D, label.textureIndex);
      if (state.flagged) {
        gl.glColor4x(Math.max(label.red, Math.max(label.green, label.blue)), 0, 0, label.alpha);
      } else {
        gl.glColor4x(label.red, label.green, label.blue, label.alpha);
      }
      gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, i * 4, 4);
    }
    endTextured(gl);
  }
}
