/*
 * Draws the sky on the GL thread. Controllers and layers put work into viewState, which is the
 * same object as renderState. Each frame, onDrawFrame first drains the pending UpdateRequests. It
 * then builds the projection and model-view from the look direction, up direction and screen
 * rotation, and refreshes the sky-to-pixel matrix and the search arrow's frame. Last, it draws the
 * enabled layers in the priority order that addLayer keeps. onSurfaceCreated marks every layer for
 * a forced texture reload, which the frame loop performs before that layer's next draw.
 * onSurfaceChanged records the size that the projection, pixel matrix and arrow use.
 */
package app.compass;

import android.content.res.Resources;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import geometry.Trail;
import geometry.Vec3;
import graphics.TargetAnimation;
import render.Pair;
import graphics.RequestTask;
import graphics.SortKey;
import render.Strip;
import graphics.Tint;
import gl.IndexBuffer;
import ui.Overlay;
import util.MathUtil;

/**
 * Draws the sky: each frame it applies the pending layer updates, sets the projection and view
 * from viewState, and draws the enabled layers in priority order.
 */
public final class SceneRenderer implements GLSurfaceView.Renderer {
  public final RenderState viewState = new RenderState();
  /**
   * An alias of viewState, not a second state, so the updates polled and the view read in
   * onDrawFrame come from one object.
   */
  public final RenderState renderState = viewState;
  /**
   * Shared by every added layer, because addLayer points layer.state here. onDrawFrame refreshes
   * its night flag, sort-key look direction and head trail each frame.
   */
  public final CompassState state = new CompassState();
  public final RequestTask requests;
  /**
   * Kept sorted by priority by addLayer. Being copy-on-write, the loop in onDrawFrame iterates
   * over a snapshot even if a layer is inserted meanwhile.
   */
  public final CopyOnWriteArrayList<RenderLayer> layers = new CopyOnWriteArrayList<>();
  // The search arrow layer (a CompassRenderer), once added.
  public RenderLayer overlayLayer;
  // The first layer added.
  public RenderLayer primaryLayer;
  /**
   * Set by onSurfaceChanged and by controllers. It is cleared at the end of each frame, after
   * every layer's dirty flag has taken it.
   */
  public boolean viewChanged = true;
  /**
   * Surface size in pixels, also read by LabelLayer to size its quads in pixels.
   */
  public int width = 1;
  public int height = 1;

  public SceneRenderer(Resources resources) {
    requests = new RequestTask(resources);
    state.resources = resources;
    state.headTrail = new Trail();
    state.sortKey = new SortKey();
  }

  /**
   * Joins a layer made with this renderer's requests, fills in the parts its kind needs, and
   * returns the handle for SetFlagTask kind 1 and ObjectManagerUpdateTask.
   */
  public synchronized ManagerRef addLayer(RenderLayer layer) {
    // Layers need both references before they draw; LabelLayer's layout reads scene.viewState and
    // scene.height.
    layer.state = state;
    layer.scene = this;
    if (layer instanceof MarkerLayer) {
      MarkerLayer markers = (MarkerLayer) layer;
      // Each marker layer gets a TreeMap paired with newMarker as the supplier for missing
      // entries.
      markers.markerStore = new Pair(new TreeMap<Integer, Marker>(), (Supplier<Marker>) SceneRenderer::newMarker);
    } else if (layer instanceof BannerLayer) {
      BannerLayer lines = (BannerLayer) layer;
      lines.startCap = new Strip(3);
      lines.sides = new Pair(new Strip(4), new Strip(4));
      lines.endCap = new Strip(2);
      lines.mesh = new IndexBuffer();
    } else if (layer instanceof CompassRenderer) {
      CompassRenderer compass = (CompassRenderer) layer;
      // The latest CompassRenderer added becomes overlayLayer. Until one is added, setSearchTarget
      // and updateCompass do nothing.
      overlayLayer = compass;
      compass.skin = new Skin(requests);
      compass.overlay = new Overlay();
      compass.overlay.sprite = new RequestTask(requests, 2131230887 /* search_circle */, 24, 24);
      compass.animation = new TargetAnimation();
      compass.tint = new Tint(0, 0, 0, 0.3f);
      compass.track = new Trail();
      compass.startPos = compass.endPos = viewState.lookDir;
    }
    // The first layer added stays primaryLayer, whatever its priority.
    if (primaryLayer == null) {
      primaryLayer = layer;
    }
    // Finds the slot after every layer of lower or equal priority, so equal priorities keep the
    // order they were added in. Example: with priorities 1, 3, 3, a new 3 goes at index 3 and a
    // new 2 at index 1.
    int i = 0;
    while (i < layers.size() && layers.get(i).priority <= layer.priority) {
      i++;
    }
    layers.add(i, layer);
    return new ManagerRef(layer);
  }

  /**
   * Builds a marker with an empty item list, fresh strips and an index buffer; it is the supplier
   * used by marker stores.
   */
  static Marker newMarker() {
    Marker marker = new Marker();
    marker.items = new ArrayList();
    marker.startCap = new Strip(3);
    marker.sides = new Pair(new Strip(4), new Strip(4));
    marker.endCap = new Strip(2);
    marker.mesh = new IndexBuffer();
    return marker;
  }

  // Shows the search arrow pointing at target (a sky direction), or hides it for null.
  public void setSearchTarget(Vec3 target) {
    // A null target only hides the arrow and keeps its last end point; only a non-null target
    // moves it.
    if (overlayLayer instanceof CompassRenderer) {
      CompassRenderer compass = (CompassRenderer) overlayLayer;
      compass.visible = target != null;
      if (target != null) {
        compass.endPos = target;
        compass.animation.offset = target;
        compass.needsRecalc = true;
      }
    }
  }

  @Override
  public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    gl.glClearColor(0, 0, 0, 1);
    gl.glDisable(GL10.GL_DEPTH_TEST);
    gl.glDisable(GL10.GL_DITHER);
    // Textures and buffers of the old context are gone.
    requests.clear();
    // Each layer then runs loadTextures(gl, true) before its next draw.
    for (RenderLayer layer : layers) {
      layer.needsRefresh = true;
    }
  }

  @Override
  public void onSurfaceChanged(GL10 gl, int width, int height) {
    gl.glViewport(0, 0, width, height);
    // Clamped to at least 1, so a zero-sized surface cannot make the aspect ratio or LabelLayer's
    // pixel size divide by zero.
    this.width = Math.max(1, width);
    this.height = Math.max(1, height);
    viewChanged = true;
  }

  @Override
  public void onDrawFrame(GL10 gl) {
    UpdateRequest update;
    // Drained before anything else so layers hold their new data before they draw. Because poll
    // runs until the queue is empty, requests queued during the loop are taken too.
    while ((update = renderState.pendingUpdates.poll()) != null) {
      update.layer.loadTextures(gl, update.forceReload);
    }
    RenderState view = viewState;
    Vec3 look = view.lookDir;
    Vec3 up = view.upDir;
    float[] projection = new float[16];
    float[] lookAt = new float[16];
    float[] rotation = new float[16];
    // The aspect ratio is width over height; near 0.01 and far 10 bound the depth that is drawn.
    Matrix.perspectiveM(projection, 0, view.fieldOfView, (float) width / height, 0.01f, 10f);
    // The eye sits at the origin looking along lookDir with upDir as up, so the sky is seen from
    // inside.
    Matrix.setLookAtM(lookAt, 0, 0, 0, 0, look.x, look.y, look.z, up.x, up.y, up.z);
    Matrix.setRotateM(rotation, 0, (float) Math.toDegrees(view.rotation), 0, 0, 1);
    float[] model = new float[16];
    // rotation is on the left, so the screen turns about the view axis after lookAt. Example:
    // view.rotation of pi/2 becomes a 90-degree turn about z.
    Matrix.multiplyMM(model, 0, rotation, 0, lookAt, 0);
    gl.glMatrixMode(GL10.GL_PROJECTION);
    gl.glLoadMatrixf(projection, 0);
    gl.glMatrixMode(GL10.GL_MODELVIEW);
    gl.glLoadMatrixf(model, 0);

    // Sky to the pixels of the CompassRenderer's screen space: origin at the centre, both axes flipped.
    float[] pixels = new float[16];
    // There is no translation term, so the origin stays at the centre. Example: on a 1080 by 1920
    // surface, clip x 1 at the right edge maps to -540 and the left edge maps to +540.
    pixels[0] = -width / 2f;
    pixels[5] = -height / 2f;
    pixels[10] = pixels[15] = 1;
    Trail head = state.headTrail;
    float[] mvp = new float[16];
    Matrix.multiplyMM(mvp, 0, projection, 0, model, 0);
    // head.m is pixels times projection times model, so one multiply takes a sky direction to the
    // arrow's pixel space.
    Matrix.multiplyMM(head.m, 0, pixels, 0, mvp, 0);
    head.halfWidth = width / 2f;
    head.halfHeight = height / 2f;
    // Layers read night mode as state.flagged; ImageLayer and LabelLayer then keep only red.
    state.flagged = view.nightMode;
    state.sortKey.look = look;
    // Runs before drawing, so the CompassRenderer draws with this frame's matrix and angles.
    updateCompass(view);

    gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
    for (RenderLayer layer : layers) {
      if (layer.needsRefresh) {
        layer.needsRefresh = false;
        layer.loadTextures(gl, true);
      }
      // ORed in, so a layer's dirty flag stays set until the layer clears it. Disabled layers
      // collect it too.
      layer.dirty |= viewChanged;
      if (layer.enabled) {
        layer.draw(gl);
      }
    }
    viewChanged = false;
  }

  // The arrow works in the local frame: x to the north, y to the zenith, z to the east.
  void updateCompass(RenderState view) {
    if (!(overlayLayer instanceof CompassRenderer)) {
      return;
    }
    CompassRenderer compass = (CompassRenderer) overlayLayer;
    // The tint quad is rebuilt only when the surface size changes.
    if (compass.viewWidth != width || compass.viewHeight != height) {
      compass.viewWidth = width;
      compass.viewHeight = height;
      compass.tint.quad = Strip.quad(width / 2f, height / 2f);
    }
    Vec3 zenith = view.zenith.normalize();
    // When the zenith lies almost along z, z is too close to it to give a direction, so x is the
    // reference pole.
    Vec3 pole = Math.abs(zenith.z) > 0.99f ? new Vec3(1, 0, 0) : new Vec3(0, 0, 1);
    // Removes the zenith part from the pole, leaving a unit north at right angles to the zenith.
    // Example: for zenith (0, 0.6, 0.8) and pole z, the dot is 0.8, so the pole becomes (0, -0.48,
    // 0.36) and normalises to (0, -0.8, 0.6).
    Vec3 north = pole.subtract(zenith.scale(pole.dot(zenith))).normalize();
    // Unit length, since north and the zenith are orthogonal unit vectors. In the example above,
    // east is (-1, 0, 0).
    Vec3 east = north.cross(zenith);
    float[] m = compass.track.m;
    Vec3[] rows = {north, zenith, east};
    // Makes north, zenith and east the rows of the column-major 3x3, so the matrix turns a sky
    // direction into local x, y and z. The fourth row and column are left as they were.
    for (int r = 0; r < 3; r++) {
      m[r] = rows[r].x;
      m[4 + r] = rows[r].y;
      m[8 + r] = rows[r].z;
    }
    compass.startPos = view.lookDir;
    compass.needsRecalc = true;
    Vec3 target = MathUtil.project(compass.track, compass.endPos);
    // Clamped so that rounding cannot push acos out of its domain. For a unit target this is the
    // angle from the zenith: 0 overhead, pi/2 on the horizon.
    compass.skin.elevation = (float) Math.acos(Math.max(-1, Math.min(1, target.y)));
    // Measured from north (x) toward east (z); a target due east gives pi/2.
    compass.skin.azimuth = (float) Math.atan2(target.z, target.x);
  }
}
