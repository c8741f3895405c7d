/*
 * Drives the star map activity under Robolectric with native graphics, and checks what reaches its
 * renderer. It covers the sky built from the catalog, sensor and touch pointing, settings, search,
 * menus and dialogs. Checks that read renderer state go through onGl, which queues them behind the
 * renderer's pending updates and waits for them. Geometry checks bind strips and index buffers
 * against a GL10 proxy and read back the buffers that binding fills. The last two tests skip the
 * activity: they add layers to a bare SceneRenderer and run ObjectManagerUpdateTask directly, so
 * each update takes effect before the next line.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SearchView;
import android.widget.Toolbar;

import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.*;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import app.compass.*;
import app.work.ObjectManagerUpdateTask;
import com.drameto.sky.view.sky.app.R;
import com.drameto.sky.view.sky.app.StardroidApplication;
import com.drameto.sky.view.sky.app.activities.DynamicStarMapActivity;
import geometry.Vec3;
import render.Strip;
import scene.*;
import testutil.Host;
import timetravel.AppState;

/**
 * Star map, search and the star map's dialogs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StarMapTest {
    /**
     * Every GL10 call lands in an invocation handler that returns null, so strips and meshes can
     * be bound here without a GL context.
     */
    private static final GL10 GL = (GL10) java.lang.reflect.Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (p, m, a) -> null);
    // Vega: RA 18h 36m 56s, Dec +38 deg 47'.
    private static final Vec3 VEGA = new Vec3(0.1251f, -0.7694f, 0.6264f);

    // What a layer hands GL: binding a strip makes its buffer.
    private static float[] floats(Strip strip) {
        // Binding must come first, because the reads below take strip.buffer.data as binding
        // leaves it.
        strip.bind(GL);
        IntBuffer data = (IntBuffer) strip.buffer.data;
        // The buffer holds each float as its raw int bits, and Float.intBitsToFloat turns them
        // back: 0x3F800000 reads as 1.0. The absolute get(i) leaves the buffer's position where it
        // was.
        float[] out = new float[data.limit()];
        for (int i = 0; i < out.length; i++) out[i] = Float.intBitsToFloat(data.get(i));
        return out;
    }

    /**
     * Binds the mesh, then reads its first mesh.count indices with an absolute bulk get from index
     * 0. For two quads the result looks like [0, 1, 2, 3, 2, 1, 4, ...].
     */
    private static String shorts(gl.IndexBuffer mesh) {
        mesh.bind(GL);
        short[] out = new short[mesh.count];
        ((ShortBuffer) mesh.buffer.data).get(0, out);
        return Arrays.toString(out);
    }

    /**
     * Averages the four vertices of quad q, at 12 floats per quad and 3 per vertex. Quad 1 reads
     * floats 12 to 23, with its vertices starting at 12, 15, 18 and 21.
     */
    private static Vec3 centre(float[] p, int q) {
        Vec3 sum = new Vec3(0, 0, 0);
        for (int v = q * 12; v < q * 12 + 12; v += 3) sum = sum.add(new Vec3(p[v], p[v + 1], p[v + 2]));
        return sum.scale(0.25f);
    }

    /**
     * setup() takes the activity through create, start and resume. Host.silentMedia is called
     * before it, and Host.run(2000) after it, before the activity is returned.
     */
    private static DynamicStarMapActivity start() throws Exception {
        Host.silentMedia();
        DynamicStarMapActivity activity = Robolectric.buildActivity(DynamicStarMapActivity.class).setup().get();
        Host.run(2000);
        return activity;
    }

    // Runs the check on the GL thread, after the updates queued so far.
    private static void onGl(DynamicStarMapActivity activity, Runnable check) throws Exception {
        // A FutureTask with a null result wraps the check. An assertion that fails inside it
        // reaches the test as an ExecutionException from get. A check that has not run after 10
        // seconds ends in a TimeoutException.
        FutureTask<Object> task = new FutureTask<>(check, null);
        activity.rendererController.queue(task);
        task.get(10, TimeUnit.SECONDS);
    }

    /**
     * Returns the first renderer layer, in list order, that is an instance of the type. If there
     * is none, the AssertionError carries the class, so the failure names it.
     */
    private static <T> T layer(DynamicStarMapActivity activity, Class<T> type) {
        for (RenderLayer layer : ((SceneRenderer) activity.rendererController.renderer).layers) {
            if (type.isInstance(layer)) return type.cast(layer);
        }
        throw new AssertionError(type);
    }

    private static void search(DynamicStarMapActivity activity, String query) throws Exception {
        // Finds the search item in the toolbar menu and expands its action view so the SearchView
        // exists. It then submits the query (the true argument) and calls Host.run(300) for the
        // answer.
        MenuItem item = ((Toolbar) activity.findViewById(R.id.star_map_toolbar)).getMenu().findItem(R.id.menu_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(query, true);
        Host.run(300);
    }

    /**
     * Clicks the dialog's positive button, then calls Host.run(100) so the click's effects can
     * follow.
     */
    private static void ok(AlertDialog dialog) throws Exception {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.run(100);
    }

    @Test
    public void starMapBuildsItsSkyFromTheShippedDataAtTheModelsTime() throws Exception {
        // The total solar eclipse of 2024-04-08, 18:17 UTC: the Moon stands on the Sun.
        AppState state = ((StardroidApplication) Host.app()).appComponent.appState();
        // The time and transition mode 1 are put on the application's shared AppState before the
        // activity starts, so the sky it builds uses this time.
        state.timePlayer.setTime(1712600220000L);
        state.transition.mode = 1;
        DynamicStarMapActivity activity = start();
        onGl(activity, () -> {
            MarkerLayer stars = layer(activity, MarkerLayer.class);
            // The test expects the marker layer's index to equal the number of stars in the
            // catalog.
            assertEquals(activity.catalog.stars.size(), stars.index);
            // The marker store's TreeMap is keyed by render.Pair.keyFor of a position. Vega's key
            // picks the marker whose startCap strip is read back as floats.
            float[] p = floats(((Marker) ((TreeMap) stars.markerStore.first).get(render.Pair.keyFor(VEGA))).startCap);
            float nearest = 1;
            // Keeps the smallest squared distance from any quad centre to Vega, starting from 1. A
            // difference dotted with itself is its squared length, so the bound 1e-7 means some
            // quad is centred within about 3.2e-4 of Vega.
            for (int q = 0; q < p.length / 12; q++) nearest = Math.min(nearest, centre(p, q).subtract(VEGA).dot(centre(p, q).subtract(VEGA)));
            assertTrue(nearest < 1e-7f);
            List<String> texts = new ArrayList<>();
            for (Label label : layer(activity, LabelLayer.class).labels) texts.add(label.text);
            // texts.toString() as the message lists every label when one of the four names is
            // missing.
            assertTrue(texts.toString(), texts.containsAll(List.of("Vega", "Orion", "Sun", "Moon")));
            // Quads take 6 indices each, as the index strings in the last test show. So more than
            // 600 indices means more than 100 line quads.
            assertTrue(layer(activity, BannerLayer.class).mesh.count > 100 * 6);
            ImageLayer images = layer(activity, ImageLayer.class);
            // The layer holds two images, and positions holds one quad of 12 floats per image:
            // quad 0 for the first image, quad 1 for the second.
            assertEquals(2, images.images.length);
            float[] q = floats(images.positions);
            Vec3 sun = centre(q, 0).normalize();
            // asin of the normalized centre's z is its angle out of the x-y plane. The test
            // expects the first image at 7.6 degrees, give or take 0.5.
            assertEquals(7.6, Math.toDegrees(Math.asin(sun.z)), 0.5);
            // A dot product above cos(1.5 deg), about 0.99966, puts the second image's centre
            // within 1.5 degrees of the first.
            assertTrue(sun.dot(centre(q, 1).normalize()) > Math.cos(Math.toRadians(1.5)));
        });
    }

    @Test
    public void withoutSensorsTheFirstStartWarnsWithTheDialogAndLaterOnesWithTheToast() throws Exception {
        // No sensors are added in this test. The first start therefore shows the missing-sensors
        // dialog, and turns auto mode off in both the stored preference and the model.
        DynamicStarMapActivity activity = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Missing sensors", shadowOf(dialog).getTitle().toString());
        assertFalse(activity.preferences.getBoolean("auto_mode", true));
        assertFalse(activity.controller.model.autoMode);
        ok(dialog);
        // Counts the dialogs shown so far. The second start must add no dialog and show the
        // no-sensors toast instead.
        int shown = ShadowDialog.getShownDialogs().size();
        start();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertEquals(activity.getString(R.string.no_sensors_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pointingFollowsSensorsOrDragAndTheSettingsReachTheRenderer() throws Exception {
        // Night light mode, constellations off and planets off are all stored before the start.
        // The GL checks below expect night mode in the view state, the banner and image layers
        // disabled, and the marker layer still enabled.
        Host.setting("lightmode", "NIGHT");
        android.preference.PreferenceManager.getDefaultSharedPreferences(Host.app()).edit().putBoolean("show_constellations", false).putBoolean("show_planets", false).commit();
        SensorManager sensors = (SensorManager) Host.app().getSystemService(Context.SENSOR_SERVICE);
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor field = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // With both an accelerometer and a magnetic sensor present, the map starts in auto mode,
        // unlike the start without sensors.
        shadowOf(sensors).addSensor(gravity);
        shadowOf(sensors).addSensor(field);
        DynamicStarMapActivity activity = start();
        astronomy.SkyModel model = activity.controller.model;
        assertTrue(model.autoMode);
        // Lying face up: the camera looks at the nadir.
        for (int i = 0; i < 80; i++) {
            // Gravity along +z is a phone lying face up. Each round sends it together with a field
            // reading, for 80 rounds before the pointing is checked.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, new float[] {0, 0, 9.81f}).build(), gravity);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(field, new float[] {0, 30, -20}).build(), field);
        }
        // A dot of -1 between the line of sight and the zenith means the camera points straight
        // down.
        assertEquals(-1, model.getPointing().lineOfSight.dot(model.getPointing().zenith), 1e-3);
        // Clicking the auto-mode button turns auto mode off, so the drag that follows moves the
        // pointing.
        activity.findViewById(R.id.auto_mode_button).performClick();
        assertFalse(model.autoMode);
        Vec3 before = model.getPointing().lineOfSight;
        View sky = activity.findViewById(R.id.sky_view);
        // Down at (100, 100) and a move to (150, 100) make a 50-pixel drag along x at a constant
        // y.
        sky.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        sky.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 150, 100, 0));
        // The expected turn is 50 times 45 degrees in radians, divided by the view height. For a
        // height of 800 that is 50 × 0.7854 / 800, about 0.049 radians. Math.min(1, ...) keeps the
        // argument of acos in range when rounding lifts the dot above 1.
        assertEquals(50 * Math.toRadians(45) / sky.getHeight(), Math.acos(Math.min(1, before.dot(model.getPointing().lineOfSight))), 1e-3);

        SceneRenderer scene = (SceneRenderer) activity.rendererController.renderer;
        onGl(activity, () -> {
            assertTrue(scene.viewState.nightMode);
            assertFalse(layer(activity, BannerLayer.class).enabled);
            assertFalse(layer(activity, ImageLayer.class).enabled);
            assertTrue(layer(activity, MarkerLayer.class).enabled);
        });
        // Both AngleTasks run on this thread. After the pair, the view state shows field of view
        // 20 and rotation pi/2.
        new AngleTask(activity.rendererController, 20, 0).run();
        new AngleTask(activity.rendererController, 1, 1).run();
        assertEquals(20, scene.viewState.fieldOfView, 0);
        assertEquals(Math.PI / 2, scene.viewState.rotation, 1e-6);
    }

    @Test
    public void sensorSettingsPickTheRotationVectorOrTheFlippedFieldTheRateAndTheDamping() throws Exception {
        SensorManager sensors = (SensorManager) Host.app().getSystemService(Context.SENSOR_SERVICE);
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor field = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        for (Sensor sensor : new Sensor[] {gravity, field, rotation}) shadowOf(sensors).addSensor(sensor);
        Host.silentMedia();
        // The controller is kept so the same activity can be paused and resumed after the
        // preferences change.
        ActivityController<DynamicStarMapActivity> map = Robolectric.buildActivity(DynamicStarMapActivity.class).setup();
        astronomy.SkyModel model = map.get().controller.model;
        // Unturned the phone lies face up and the camera sees the nadir; turned over about x, the zenith.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(rotation, new float[] {0, 0, 0, 1}).build(), rotation);
        assertEquals(-1, model.getPointing().lineOfSight.dot(model.getPointing().zenith), 1e-3);
        // A rotation vector is x, y, z scaled by sin(theta/2), then cos(theta/2). So {0,0,0,1} is
        // no turn, and {1,0,0,0} is theta = 180 degrees about x.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(rotation, new float[] {1, 0, 0, 0}).build(), rotation);
        assertEquals(1, model.getPointing().lineOfSight.dot(model.getPointing().zenith), 1e-3);

        android.preference.PreferenceManager.getDefaultSharedPreferences(Host.app()).edit().putBoolean("disable_gyro", true)
                .putBoolean("reverse_magnetic_z", true).putString("sensor_speed", "FAST").putString("sensor_damping", "HIGH").commit();
        // Pausing and resuming makes the activity read the new sensor preferences: FAST gives
        // SENSOR_DELAY_FASTEST and HIGH gives a damping of 0.05.
        map.pause().resume();
        assertEquals(SensorManager.SENSOR_DELAY_FASTEST, map.get().sensorDelay);
        assertEquals(0.05f, model.damping, 0);
        // Upright, the field read with its z reversed lies north of the camera's side: it looks north, not south.
        for (int i = 0; i < 200; i++) {
            // Gravity along +y is a phone standing upright. Rotation-vector events still arrive in
            // the same loop, yet after 200 rounds the check expects the direction that gravity and
            // the reversed field give.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, new float[] {0, 9.81f, 0}).build(), gravity);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(field, new float[] {0, -20, 30}).build(), field);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(rotation, new float[] {0, 0, 0, 1}).build(), rotation);
        }
        assertTrue(model.getPointing().lineOfSight.z > 0.9);
    }

    @Test
    public void searchPointsTheArrowAtOneMatchListsSeveralAndSaysWhenNone() throws Exception {
        DynamicStarMapActivity activity = start();
        // The arrow layer is fetched once and read again on the GL thread after each search.
        CompassRenderer arrow = layer(activity, CompassRenderer.class);
        search(activity, "vega");
        // The lower-case query still finds Vega. A dot above 0.99999 leaves at most about 0.26
        // degrees between the arrow's end and Vega, since acos(0.99999) is about 0.0045 radians.
        onGl(activity, () -> assertTrue(arrow.visible && arrow.endPos.dot(VEGA) > 0.99999f));
        assertEquals("Follow the arrow to Vega", ShadowToast.getTextOfLatestToast());

        // "Al" matches more than one name, so a list dialog appears in place of the arrow toast.
        search(activity, "Al");
        AlertDialog many = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Several matches", shadowOf(many).getTitle().toString());
        // Item 1, the second entry, is chosen. Its text is later looked up in the catalog to get
        // the position the arrow must reach.
        String second = shadowOf(many).getAdapter().getItem(1).toString();
        assertTrue(second.startsWith("Al"));
        shadowOf(many).clickOnItem(1);
        Host.run(300);
        assertFalse(many.isShowing());
        assertEquals("Follow the arrow to " + second, ShadowToast.getTextOfLatestToast());
        Vec3 target = activity.catalog.find(second).position;
        onGl(activity, () -> assertTrue(arrow.endPos.dot(target) > 0.99999f));

        // A query with no match opens a "No match" dialog, which the positive button closes.
        search(activity, "Xyzzy");
        AlertDialog none = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No match", shadowOf(none).getTitle().toString());
        ok(none);
        assertFalse(none.isShowing());
    }

    @Test
    public void theMenuOpensTheDetailAndHelpDialogsAndTheOtherScreens() throws Exception {
        DynamicStarMapActivity activity = start();
        // Searching first gives the detail dialog an object. Its title is then Vega, and its
        // message carries the constellation and the right ascension.
        search(activity, "Vega");
        shadowOf(activity).clickMenuItem(R.id.menu_detail);
        Host.run(300);
        AlertDialog detail = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Vega", shadowOf(detail).getTitle().toString());
        assertTrue(shadowOf(detail).getMessage().toString().contains("Constellation: Lyra\nRight ascension: 18h 36"));
        shadowOf(activity).clickMenuItem(R.id.menu_help);
        Host.run(300);
        assertEquals(activity.getString(R.string.star_map_help), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        String started = "";
        // Each item starts an activity. getNextStartedActivity returns them in start order, and
        // their short class names are joined, each followed by a space.
        for (int item : new int[] {R.id.menu_settings, R.id.menu_diagnostics, R.id.menu_calibration}) {
            shadowOf(activity).clickMenuItem(item);
            started += shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName() + " ";
        }
        assertEquals(".activities.EditSettingsActivity .activities.DiagnosticActivity .activities.CompassCalibrationActivity ", started);
    }

    // Layers made as the renderer makes them, filled by ObjectManagerUpdateTask on this thread.
    @Test
    public void updatesReplaceOnResetAndMoveOnlyWhenTheCountsMatch() {
        SceneRenderer scene = new SceneRenderer(Host.app().getResources());
        // Each layer gets its own first argument (0, 1, 2) and the renderer's requests. The
        // ManagerRef that comes back is what the update tasks write to.
        ManagerRef points = scene.addLayer(new MarkerLayer(0, scene.requests));
        ManagerRef labels = scene.addLayer(new LabelLayer(1, scene.requests));
        ManagerRef images = scene.addLayer(new ImageLayer(2, scene.requests));
        EnumSet<UpdateType> reset = EnumSet.of(UpdateType.Reset);
        EnumSet<UpdateType> move = EnumSet.of(UpdateType.UpdatePositions);
        EnumSet<UpdateType> image = EnumSet.of(UpdateType.UpdateImages);
        Vec3 a = new Vec3(1, 0, 0);
        Vec3 b = new Vec3(0, 0, 1);
        PointObject at = new PointObject(a, 0, 10);
        // A Reset with one point builds the layer's marker. The test reads that marker under key
        // -1 and keeps it to check identity later.
        new ObjectManagerUpdateTask(points, new ArrayList<>(List.of(at)), reset, 5).run();
        TreeMap markers = (TreeMap) ((MarkerLayer) points.layer).markerStore.first;
        Object marker = markers.get(-1);
        // Moving two objects into a layer built from one is a count mismatch, so nothing changes.
        new ObjectManagerUpdateTask(points, new ArrayList<>(List.of(at, at)), move, 5).run();
        // An image update on the point layer keeps the same marker object in place.
        new ObjectManagerUpdateTask(points, new ArrayList<>(List.of(new PointObject(b, 0, 10))), image, 5).run();
        assertSame(marker, markers.get(-1));
        // A move with one object matches the count, so the first quad's centre now sits at b,
        // where z = 1.
        new ObjectManagerUpdateTask(points, new ArrayList<>(List.of(new PointObject(b, 0, 10))), move, 5).run();
        assertEquals(1, centre(floats(((Marker) markers.get(-1)).startCap), 0).z, 1e-6);

        new ObjectManagerUpdateTask(labels, new ArrayList<>(List.of(new LabelObject("Vega", a, 0xFF8040, 14, 0))), reset, 3).run();
        Label label = ((LabelLayer) labels.layer).labels[0];
        // An empty move does not match the one label, so the label keeps x = 1 from position a.
        new ObjectManagerUpdateTask(labels, new ArrayList<>(), move, 3).run();
        assertEquals(1, label.x, 0);
        // A move with one label reuses the same Label object and takes Deneb's position (z = 1.0).
        // It keeps Vega's text and colour: 32896 is the green byte 0x80 of 0xFF8040 times 257.
        new ObjectManagerUpdateTask(labels, new ArrayList<>(List.of(new LabelObject("Deneb", b, 0, 20, 0))), move, 3).run();
        assertSame(label, ((LabelLayer) labels.layer).labels[0]);
        assertEquals("Vega 1.0 32896", label.text + " " + label.z + " " + label.green);

        Bitmap sun = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        Bitmap moon = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        ImageLayer layer = (ImageLayer) images.layer;
        new ObjectManagerUpdateTask(images, new ArrayList<>(List.of(new ImageObject(a, sun, b, 0.1f))), reset, 2).run();
        // The holder made by the reset is kept. The empty move is ignored, and the matching move
        // shifts the quad to b but leaves the sun bitmap; only the UpdateImages task swaps in the
        // moon.
        graphics.ImageHolder holder = layer.images[0];
        new ObjectManagerUpdateTask(images, new ArrayList<>(), move, 2).run();
        new ObjectManagerUpdateTask(images, new ArrayList<>(List.of(new ImageObject(b, moon, a, 0.1f))), move, 2).run();
        assertSame(holder, layer.images[0]);
        assertSame(sun, holder.image);
        assertEquals(1, centre(floats(layer.positions), 0).z, 1e-6);
        new ObjectManagerUpdateTask(images, new ArrayList<>(List.of(new ImageObject(b, moon, a, 0.1f))), image, 2).run();
        assertSame(moon, layer.images[0].image);
    }

    @Test
    public void quadsAndLinesFollowTheirLayoutAndLinesAreOpaqueOnlyWhenAllAre() {
        SceneRenderer scene = new SceneRenderer(Host.app().getResources());
        ManagerRef points = scene.addLayer(new MarkerLayer(0, scene.requests));
        ManagerRef images = scene.addLayer(new ImageLayer(1, scene.requests));
        ManagerRef lines = scene.addLayer(new BannerLayer(2, scene.requests));
        EnumSet<UpdateType> reset = EnumSet.of(UpdateType.Reset);
        Vec3 x = new Vec3(1, 0, 0);
        Vec3 y = new Vec3(0, 1, 0);
        Vec3 z = new Vec3(0, 0, 1);
        // Two points give two quads. Each quad's six indices form the triangles (0,1,2) and
        // (3,2,1), and the second quad repeats the pattern 4 higher.
        new ObjectManagerUpdateTask(points, new ArrayList<>(List.of(new PointObject(x, 0x00FF0000, 10), new PointObject(x, 0, 10))), reset, 5).run();
        Marker marker = (Marker) ((TreeMap) ((MarkerLayer) points.layer).markerStore.first).get(-1);
        assertEquals("[0, 1, 2, 3, 2, 1, 4, 5, 6, 7, 6, 5]", shorts(marker.mesh));
        // h is the half-size expected for point size 10: 10 × tan(30 deg) / 480, about 0.0120.
        float h = 10 * (float) Math.tan(Math.PI / 6) / 480;
        // left-bottom, left-top, right-bottom, right-top
        assertEquals(Arrays.toString(new float[] {1, -h, -h, 1, h, -h, 1, -h, h, 1, h, h}), Arrays.toString(Arrays.copyOf(floats(marker.startCap), 12)));

        // ImageObject(x, null, z, 0.5f) gives a quad at x = 1 that spans ±0.5 in y and in z. Its
        // corners come in the order (0.5, -0.5), (0.5, 0.5), (-0.5, -0.5), (-0.5, 0.5) as (y, z).
        new ObjectManagerUpdateTask(images, new ArrayList<>(List.of(new ImageObject(x, null, z, 0.5f))), reset, 2).run();
        assertEquals("[1.0, 0.5, -0.5, 1.0, 0.5, 0.5, 1.0, -0.5, -0.5, 1.0, -0.5, 0.5]", Arrays.toString(floats(((ImageLayer) images.layer).positions)));

        BannerLayer banner = (BannerLayer) lines.layer;
        // The three-point line has two segments and yields the two quads in the index string, with
        // triangles (0,1,2) and (2,1,3) in each. The one-point line yields no quad, and opaque
        // stays true even though that line's alpha is 0x40.
        new ObjectManagerUpdateTask(lines, new ArrayList<>(List.of(new LineObject(0xFF66A0D0, 2, List.of(x, y, z)), new LineObject(0x40FFFFFF, 2, List.of(x)))), reset, 4).run();
        assertTrue(banner.opaque);
        assertEquals("[0, 1, 2, 2, 1, 3, 4, 5, 6, 6, 5, 7]", shorts(banner.mesh));
        // Half of line width 2 across the segment from x to y: 2 tan(30 deg) / 480 along z.
        assertEquals(2 * Math.tan(Math.PI / 6) / 480, Math.abs(floats(banner.startCap)[2]), 1e-7);
        // This time both lines have a segment and one of them has alpha 0x80, so opaque is false.
        new ObjectManagerUpdateTask(lines, new ArrayList<>(List.of(new LineObject(0xFF66A0D0, 2, List.of(x, y)), new LineObject(0x8066A0D0, 2, List.of(y, z)))), reset, 4).run();
        assertFalse(banner.opaque);
    }
}
