package astronomy;

import android.hardware.SensorManager;

import java.util.Date;

import app.ui.SkyVectors;
import geometry.LatLong;
import geometry.Vec3;
import timetravel.TimeModel;

/**
 * Where the phone points on the sky (x to the vernal equinox, z to the north celestial pole). In
 * auto mode the pointing follows the rotation vector, or the accelerometer and magnetometer
 * readings; otherwise it is moved by dragging.
 */
public final class SkyModel {
    /**
     * A sky direction, the up direction of the screen, and the zenith.
     */
    public static final class Pointing {
        public Vec3 lineOfSight;
        public Vec3 perpendicular;
        public Vec3 zenith;
    }

    public final TimeModel timeModel;
    public LatLong location;
    public MagneticCorrection magneticCorrection;
    public boolean autoMode = true;
    // The share of each new accelerometer or magnetometer reading taken in (sensor_damping).
    public float damping = 0.2f;
    public boolean reverseMagneticZ;
    // The latest rotation-vector reading; null while the accelerometer and magnetometer are used.
    public float[] rotationVector;
    private final float[] gravity = {SkyVectors.GRAVITY_VECTOR.x, SkyVectors.GRAVITY_VECTOR.y, SkyVectors.GRAVITY_VECTOR.z};
    private final float[] magnetic = {SkyVectors.DOWN_VECTOR.x, SkyVectors.DOWN_VECTOR.y, SkyVectors.DOWN_VECTOR.z};
    private final float[] rotation = new float[9];
    private Vec3 manualLook = new Vec3(1, 0, 0);
    private Vec3 manualUp = new Vec3(0, 0, 1);

    public SkyModel(TimeModel timeModel) {
        this.timeModel = timeModel;
        setLocation(new LatLong(0, 0));
    }

    public Date getTime() {
        return new Date(timeModel.clock.now());
    }

    public void setLocation(LatLong location) {
        this.location = location;
        magneticCorrection = new MagneticCorrection(location, System.currentTimeMillis());
    }

    /**
     * Takes a reading (0 accelerometer, 1 magnetometer, smoothed so the view does not shake; 2
     * rotation vector, taken as it is).
     */
    public synchronized void onSensor(int kind, float[] values) {
        if (kind == 2) {
            rotationVector = values.clone();
            return;
        }
        float[] target = kind == 0 ? gravity : magnetic;
        for (int i = 0; i < 3; i++) {
            float value = kind == 1 && i == 2 && reverseMagneticZ ? -values[i] : values[i];
            target[i] += damping * (value - target[i]);
        }
    }

    public synchronized void setAutoMode(boolean auto) {
        if (autoMode && !auto) {
            Pointing p = getPointing();
            manualLook = p.lineOfSight;
            manualUp = p.perpendicular;
        }
        autoMode = auto;
    }

    // Manual mode: turns the view by dx radians about its up direction and dy about its right.
    public synchronized void pan(float dx, float dy) {
        Vec3 right = manualLook.cross(manualUp);
        Vec3 look = manualLook.scale((float) Math.cos(dx)).add(right.scale((float) Math.sin(dx)));
        Vec3 up = manualUp.scale((float) Math.cos(dy)).subtract(look.scale((float) Math.sin(dy)));
        manualLook = look.scale((float) Math.cos(dy)).add(manualUp.scale((float) Math.sin(dy))).normalize();
        manualUp = up.subtract(manualLook.scale(up.dot(manualLook))).normalize();
    }

    // Manual mode: looks at a sky direction, keeping the north pole up.
    public synchronized void lookAt(Vec3 target) {
        Vec3 pole = new Vec3(0, 0, 1);
        Vec3 up = pole.subtract(target.scale(pole.dot(target)));
        manualLook = target;
        manualUp = up.dot(up) < 1e-6f ? new Vec3(1, 0, 0) : up.normalize();
    }

    // The local sidereal time in radians at the model's time and place.
    public float siderealTime() {
        double days = timeModel.clock.now() / 86400000.0 - 10957.5;
        double degrees = 280.46061837 + 360.98564736629 * days + location.longitude;
        return (float) Math.toRadians(degrees % 360);
    }

    public synchronized Pointing getPointing() {
        float lst = siderealTime();
        double lat = Math.toRadians(location.latitude);
        float cl = (float) Math.cos(lat);
        float sl = (float) Math.sin(lat);
        float ct = (float) Math.cos(lst);
        float st = (float) Math.sin(lst);
        Vec3 zenith = new Vec3(cl * ct, cl * st, sl);
        Pointing p = new Pointing();
        p.zenith = zenith;
        if (rotationVector != null) {
            SensorManager.getRotationMatrixFromVector(rotation, rotationVector);
        }
        if (!autoMode || rotationVector == null && !SensorManager.getRotationMatrix(rotation, null, gravity, magnetic)) {
            p.lineOfSight = manualLook;
            p.perpendicular = manualUp;
            return p;
        }
        Vec3 north = new Vec3(-sl * ct, -sl * st, cl);
        Vec3 east = new Vec3(-st, ct, 0);
        double d = Math.toRadians(magneticCorrection.getDeclination());
        float cd = (float) Math.cos(d);
        float sd = (float) Math.sin(d);
        float[] r = rotation;
        // The device's -z (the camera) and +y (the top of the screen) in east, magnetic north, up.
        float[][] device = {{-r[2], -r[5], -r[8]}, {r[1], r[4], r[7]}};
        Vec3[] sky = new Vec3[2];
        for (int i = 0; i < 2; i++) {
            float e = device[i][0] * cd + device[i][1] * sd;
            float n = device[i][1] * cd - device[i][0] * sd;
            sky[i] = east.scale(e).add(north.scale(n)).add(zenith.scale(device[i][2]));
        }
        p.lineOfSight = sky[0];
        p.perpendicular = sky[1];
        return p;
    }
}
