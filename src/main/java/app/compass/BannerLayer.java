/*
 * Draws one banner made of a backdrop, a start cap, one of two side strips, an end cap and an
 * index mesh. loadTextures fetches the backdrop texture and resets all five buffer states to no
 * data, size 0 and handle -1. draw binds the pieces in that fixed order, picks the side strip by
 * state.flagged, and does nothing while the mesh holds no indices.
 */
package app.compass;

import javax.microedition.khronos.opengles.GL10;

import gl.IndexBuffer;
import graphics.Backdrop;
import graphics.BufferState;
import render.Pair;
import graphics.RequestTask;
import render.Strip;

public final class BannerLayer extends RenderLayer {

	public Strip startCap;
	public Pair sides;
	public Strip endCap;
	public IndexBuffer mesh;
	public Backdrop backdrop;
	public boolean opaque;

	public BannerLayer(int priority, RequestTask requests) {
		super(priority, requests);
	}

	@Override
	public final void loadTextures(GL10 gl, boolean forceReload) {
		this.backdrop = requests.loadTexture(gl, 2131230971);

		// The same reset is applied to every strip and to the mesh: data dropped, size zero,
		// handle -1.
		BufferState buffer = this.startCap.buffer;
		buffer.data = null;
		buffer.size = 0;
		buffer.handle = -1;

		Pair sides = this.sides;

		buffer = ((Strip) sides.first).buffer;
		buffer.data = null;
		buffer.size = 0;
		buffer.handle = -1;

		buffer = ((Strip) sides.second).buffer;
		buffer.data = null;
		buffer.size = 0;
		buffer.handle = -1;

		buffer = this.endCap.buffer;
		buffer.data = null;
		buffer.size = 0;
		buffer.handle = -1;
		
		buffer = this.mesh.buffer;
		buffer.data = null;
		buffer.size = 0;
		buffer.handle = -1;
	}

	@Override
	public final void draw(GL10 gl) {
		if (this.mesh.count == 0) {
			return;
		}
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		this.backdrop.draw(gl);
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glFrontFace(GL10.GL_CW);
		gl.glCullFace(GL10.GL_BACK);
		// Blending is set only for non-opaque banners and is switched off again after the mesh, so
		// opaque banners overwrite what is already drawn.
		if (!this.opaque) {
			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
		gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);

		this.startCap.bind(gl);
		// Only one side strip is bound per frame: the second when state.flagged is set, otherwise
		// the first.
		if (state.flagged) {
			((Strip) this.sides.second).bind(gl);
		} else {
			((Strip) this.sides.first).bind(gl);
		}

		this.endCap.bind(gl);
		this.mesh.bind(gl);
		if (!this.opaque) {
			gl.glDisable(GL10.GL_BLEND);
		}

		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

}
