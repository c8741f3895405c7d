/*
 * Draws the screen-space compass overlay: a full-screen tint quad, a pulsing sprite at the target
 * animation's point, and an arrow that turns and colours itself toward a goal direction. draw
 * saves both matrices and installs a centred orthographic view. When visible, it renders the three
 * pieces in that order, then restores both matrices. startDir and endDir cache the projections of
 * startPos and endPos along the track and are refreshed only when needsRecalc is set.
 */
package app.compass;

import android.opengl.GLU;

import javax.microedition.khronos.opengles.GL10;

import geometry.Trail;
import geometry.Vec3;
import graphics.TargetAnimation;
import graphics.RequestTask;
import graphics.Tint;
import ui.Overlay;
import util.MathUtil;

public final class CompassRenderer extends RenderLayer {
  /* Cached values (recomputed when needsRecalc is set). */
  public Vec3 startDir;
  public Vec3 endDir;

  public int viewWidth;
  public int viewHeight;

  public Vec3 startPos;
  public Vec3 endPos;
  public boolean needsRecalc;
  public boolean visible;

  public Trail track;
  public Skin skin;
  public Overlay overlay;
  public TargetAnimation animation;
  public Tint tint;

  public CompassRenderer(int priority, RequestTask requests) {
    super(priority, requests);
  }

  @Override
  public final void loadTextures(GL10 gl, boolean forceReload) {
    gl.glEnable(GL10.GL_TEXTURE_2D);
    skin.arrowTexture = requests.loadTexture(gl, 2131230843);
    skin.headTexture = requests.loadTexture(gl, 2131230845);
    gl.glDisable(GL10.GL_TEXTURE_2D);
    overlay.texture = requests.loadTexture(gl, 2131230887);
  }

  /*
   * Draws the tint quad, the pulsing 'hit' sprite and the compass arrow in screen space.
   * Recomputes the cached directions first when needed.
   */
  @Override
  public final void draw(GL10 gl) {
    // The projection is redone only while visible; when hidden the flag stays set, so the update
    // waits until the compass is shown again.
    if (this.needsRecalc && this.visible) {
      this.startDir = MathUtil.project(this.track, this.startPos);
      this.endDir = MathUtil.project(this.track, this.endPos);
      this.needsRecalc = false;
    }

    gl.glMatrixMode(GL10.GL_PROJECTION);
    gl.glPushMatrix();
    gl.glLoadIdentity();
    gl.glMatrixMode(GL10.GL_MODELVIEW);
    gl.glPushMatrix();

    float halfWidth = this.viewWidth / 2.0f;
    float halfHeight = this.viewHeight / 2.0f;
    gl.glLoadIdentity();
    // The axes are mirrored. With viewWidth 800, x = 400 lands on the left edge and x = -400 on
    // the right, y grows downward, and the origin is the view centre.
    GLU.gluOrtho2D(gl, halfWidth, -halfWidth, halfHeight, -halfHeight);
    if (this.visible) {
      Trail trail = state.headTrail;

      TargetAnimation animation = this.animation;
      animation.trail = trail;
      animation.position = null;
      // Example: active, progress 0.5 and 250 ms since the last frame give 0.75; inactive, the
      // same gap gives 0.25. The result is clamped to [0, 1].
      boolean active = animation.isActive();
      long now = System.currentTimeMillis();
      // Progress moves towards 1 while active and towards 0 otherwise, one unit per second
      animation.progress = Math.min(1.0f, Math.max(0.0f,
          (now - animation.lastUpdateMillis) * 0.001f * (active ? 1 : -1) + animation.progress));
      animation.lastUpdateMillis = now;

      Tint tint = this.tint;
      gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
      gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
      gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
      float alpha = tint.alpha;
      if (alpha != 1.0f) {
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
      }
      gl.glDisable(GL10.GL_TEXTURE_2D);
      tint.quad.bind(gl);
      gl.glColor4f(tint.red, tint.green, tint.blue, alpha);
      gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
      gl.glEnable(GL10.GL_TEXTURE_2D);
      if (alpha != 1.0f) {
        gl.glDisable(GL10.GL_BLEND);
      }

      boolean flagged = state.flagged;
      if (animation.position == null) {
        Trail animationTrail = animation.trail;
        if (animationTrail != null) {
          animation.position = Trail.pointAt(animationTrail, animation.offset);
        }
      }
      Vec3 position = animation.position;
      if (!(position.z < 0.0f)) {
        gl.glPushMatrix();
        gl.glLoadIdentity();
        gl.glTranslatef(position.x, position.y, 0.0f);
        // Pulses with a period of one second
        float pulse = (float) Math.sin(System.currentTimeMillis() % 1000 * 6.2831855f / 1000) * 0.3f + 0.7f;
        // pulse runs from 0.4 to 1.0; for example, 250 ms into a second gives sin(pi/2) = 1. It
        // drives red only when flagged, and red plus green otherwise.
        if (flagged) {
          gl.glColor4f(pulse, 0.0f, 0.0f, 0.7f);
        } else {
          gl.glColor4f(pulse, pulse, 0.0f, 0.7f);
        }
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        ((RequestTask) overlay.sprite).render(gl);
        gl.glDisable(GL10.GL_BLEND);
        gl.glPopMatrix();
      }

      Vec3 startDir = this.startDir;
      Vec3 endDir = this.endDir;
      boolean flaggedNow = state.flagged;
      Skin skin = this.skin;
      // The start direction's elevation and azimuth are compared with the skin's stored angles to
      // give the arrow's heading and length.
      float elevation = (float) Math.acos(startDir.y);
      float azimuth = MathUtil.angle(startDir.z, startDir.x);
      float elevationDelta = elevation - skin.elevation;
      float azimuthDelta = azimuth - skin.azimuth;
      // Wrap the azimuth difference into [-pi, pi]
      if (azimuthDelta > 3.1415927f) {
        azimuthDelta -= 6.2831855f;
      } else if (azimuthDelta < -3.1415927f) {
        azimuthDelta += 6.2831855f;
      }
      float heading = MathUtil.angle(elevationDelta, azimuthDelta);

      // Up vector made perpendicular to the start direction
      float upDot = startDir.z * 0.0f + (1.0f * startDir.y + 0.0f * startDir.x);
      Vec3 upOffset = startDir.scale(upDot).scale(-1.0f);
      Vec3 up = new Vec3(upOffset.x + 0.0f, 1.0f + upOffset.y, upOffset.z + 0.0f).normalize();
      Vec3 side = startDir.cross(up);
      float upComponent = up.dot(endDir);
      float rotation = MathUtil.angle(-side.dot(endDir), upComponent) + heading;
      float distance = (float) Math.sqrt(elevationDelta * elevationDelta + azimuthDelta * azimuthDelta) * 0.22511306f;

      gl.glEnable(GL10.GL_BLEND);
      gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
      gl.glPushMatrix();
      // rotation is in radians and is turned into degrees about the -z axis.
      gl.glRotatef(rotation * 180.0f / 3.1415927f, 0.0f, 0.0f, -1.0f);
      // In GL_BLEND mode the texture blends the fragment colour toward the env colour set below,
      // so that colour tints the arrow.
      gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_BLEND);
      float progress = animation.progress;
      float halfGreen = 0.5f;
      // At rest the arrow and head are drawn white at full alpha (65536 is 1.0 in fixed point).
      // The env colour shifts from red to blue as distance grows: distance 0.25 gives red 0.75 and
      // blue 0.25, while flagged forces red 0.6 and blue 0.
      if (progress == 0.0f) {
        gl.glColor4x(65536, 65536, 65536, 65536);
        float red;
        if (flaggedNow) {
          red = 0.6f;
          distance = 0.0f;
        } else {
          red = 1.0f - distance;
        }
        gl.glTexEnvfv(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_COLOR, new float[]{red, 0.0f, distance, 0.0f}, 0);
        gl.glPushMatrix();
        float arrowScale = skin.arrowScale;
        gl.glScalef(arrowScale, arrowScale, arrowScale);
        skin.arrow.render(gl);
        gl.glPopMatrix();
        gl.glPushMatrix();
        float headScale = skin.headScale;
        gl.glTranslatef(skin.arrowLength * 0.5f, 0.0f, 0.0f);
        gl.glScalef(headScale, headScale, headScale);
        skin.head.render(gl);
        gl.glPopMatrix();
      } else {
        // While animating only the arrow is drawn, at about 0.7 alpha, and its scale blends from
        // arrowScale to expandedScale; for example, progress 0.5 with scales 1 and 3 gives 2.
        gl.glColor4x(65536, 65536, 65536, 45875);
        gl.glTexEnvfv(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_COLOR,
            new float[]{1.0f, flaggedNow ? 0.0f : halfGreen, 0.0f, 0.0f}, 0);
        gl.glPushMatrix();
        float expanded = skin.expandedScale * progress;
        float scale = (1.0f - progress) * skin.arrowScale + expanded;
        gl.glScalef(scale, scale, scale);
        skin.arrow.render(gl);
        gl.glPopMatrix();
      }
      gl.glPopMatrix();
      gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE);
      gl.glDisable(GL10.GL_BLEND);
    }

    // These pops match the pushes at the top and run whether or not the compass is visible,
    // leaving modelview as the current mode.
    gl.glMatrixMode(GL10.GL_PROJECTION);
    gl.glPopMatrix();
    gl.glMatrixMode(GL10.GL_MODELVIEW);
    gl.glPopMatrix();
  }
}
