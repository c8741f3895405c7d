/*
 * Draws every marker held in markerStore over a shared backdrop, in the order returned for
 * state.sortKey. loadTextures refreshes the backdrop texture and clears the five buffer states of
 * each marker in the TreeMap markerStore.first. For each marker with a non-empty start cap, draw
 * binds the start cap, one side strip chosen by state.flagged, the end cap and the mesh.
 */
package app.compass;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import javax.microedition.khronos.opengles.GL10;

import graphics.Backdrop;
import graphics.BufferState;
import render.Pair;
import graphics.RequestTask;
import render.Strip;

public final class MarkerLayer extends RenderLayer {

	public int index;
	public Backdrop backdrop;
	public Pair markerStore;

	public MarkerLayer(int priority, RequestTask requests) {
		super(priority, requests);
	}

	@Override
	public final void loadTextures(GL10 gl, boolean forceReload) {
		this.backdrop = requests.loadTexture(gl, 2131231080);

		TreeMap markerMap = (TreeMap) this.markerStore.first;
		Iterator markerIterator = markerMap.values().iterator();
		Marker marker;
		while (markerIterator.hasNext()) {
			marker = (Marker) markerIterator.next();

			// Each of this marker's buffers is reset to no data, size 0 and handle -1.
			BufferState buffer = marker.startCap.buffer;
			buffer.data = null;
			buffer.size = 0;
			buffer.handle = -1;
			
			Pair sides = marker.sides;

			buffer = ((Strip) sides.first).buffer;
			buffer.data = null;
			buffer.size = 0;
			buffer.handle = -1;

			buffer = ((Strip) sides.second).buffer;
			buffer.data = null;
			buffer.size = 0;
			buffer.handle = -1;

			buffer = marker.endCap.buffer;
			buffer.data = null;
			buffer.size = 0;
			buffer.handle = -1;

			buffer = marker.mesh.buffer;
			buffer.data = null;
			buffer.size = 0;
			buffer.handle = -1;
		}
	}

	@Override
	public final void draw(GL10 gl) {
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glFrontFace(GL10.GL_CW);
		gl.glCullFace(GL10.GL_BACK);
		// Fragments with alpha 0.5 or less are discarded, so cut-out texels are dropped without
		// any blending.
		gl.glEnable(GL10.GL_ALPHA_TEST);
		gl.glAlphaFunc(GL10.GL_GREATER, 0.5f);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		this.backdrop.draw(gl);
		gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);

		// The sorted list sets the drawing order; later markers are drawn after earlier ones.
		ArrayList sortedMarkers = this.markerStore.sorted(state.sortKey);

		Marker marker;
		int i;
		for (i = 0; i < sortedMarkers.size(); i++) {
			marker = (Marker) sortedMarkers.get(i);
			// A marker whose start cap has zero count is skipped entirely, even if its other
			// pieces hold data.
			boolean visible = (marker.startCap.count != 0);
			if (visible) {
				marker.startCap.bind(gl);

				if (state.flagged) {
					((Strip) marker.sides.second).bind(gl);
				} else {
					((Strip) marker.sides.first).bind(gl);
				}

				marker.endCap.bind(gl);
				marker.mesh.bind(gl);
			}
		}

		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_ALPHA_TEST);
	}

}
