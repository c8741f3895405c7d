/*
 * Holds mutable public fields with no behaviour of its own, so all checks and updates fall to the
 * code that writes them.
 */
package app.compass;

import android.content.res.Resources;

import geometry.Trail;
import geometry.Vec3;
import graphics.SortKey;

public final class CompassState {
	public Resources resources;
	public Trail headTrail;
	
	public int frameCount;
	public int frame;
	
	public boolean flagged;
	
	public Vec3 direction;
	public Vec3 position;
	public Trail tailTrail;

	public float angle;
	public float targetAngle;
	
	public SortKey sortKey;
	
}
