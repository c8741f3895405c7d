/*
 * Rebuilds every sky object on each refresh: a point per catalogue star sized by magnitude, labels
 * for the brightest stars and for each figure at its stars' mean direction, the figures' lines,
 * and disc images for the Sun and Moon placed by the model's time. All four layer updates and a
 * renderer flag reset go into one atomic section, handed to the controller as a single dispatch so
 * the layers change together. Points, labels and images reset on the first refresh and update
 * positions afterwards; lines always reset.
 */
package overlays;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import app.compass.AtomicSection;
import app.compass.DispatchTask;
import app.compass.ManagerRef;
import app.compass.RendererController;
import app.compass.ResetFlagTask;
import app.compass.SceneRenderer;
import app.compass.UpdateType;
import app.work.ObjectManagerUpdateTask;
import astronomy.SkyModel;
import catalog.SkyCatalog;
import com.drameto.sky.view.sky.app.R;
import geometry.Vec3;
import scene.ImageObject;
import scene.LabelObject;
import scene.LineObject;
import scene.PointObject;

/**
 * Fills the star, line, label and image layers: the catalogue's stars and figures, and the Sun and
 * Moon, which move with time. The first refresh resets the layers; later ones move what moved.
 */
public final class OverlayManager {
    public final RendererController controller;
    public final SkyModel model;
    public final SkyCatalog catalog;
    public final ManagerRef points;
    public final ManagerRef lines;
    public final ManagerRef labels;
    public final ManagerRef images;
    private final String sunName;
    private final String moonName;
    /**
     * Discs drawn once at construction and reused by every refresh.
     */
    private final Bitmap sunImage = disc(0xFFFFE040);
    private final Bitmap moonImage = disc(0xFFD8D8D0);
    /**
     * False until the first refresh; it chooses between Reset and UpdatePositions.
     */
    private boolean sent;

    public OverlayManager(Context context, RendererController controller, SkyModel model, SkyCatalog catalog, ManagerRef points, ManagerRef lines, ManagerRef labels, ManagerRef images) {
        this.controller = controller;
        this.model = model;
        this.catalog = catalog;
        this.points = points;
        this.lines = lines;
        this.labels = labels;
        this.images = images;
        sunName = context.getString(R.string.sun);
        moonName = context.getString(R.string.moon);
    }

    private static Bitmap disc(int color) {
        // ARGB_8888 starts fully transparent, so only the anti-aliased disc of radius 15 centred
        // at (16, 16) is opaque, one pixel inside the edge.
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        new Canvas(bitmap).drawCircle(16, 16, 15, paint);
        return bitmap;
    }

    // A direction from ecliptic longitude and latitude (degrees), n days after J2000.
    private static Vec3 ecliptic(double n, double longitude, double latitude) {
        double l = Math.toRadians(longitude);
        double b = Math.toRadians(latitude);
        // Obliquity of the ecliptic, shrinking slowly with n. The vector below turns the ecliptic
        // direction about the x axis by this angle, giving a unit equatorial direction.
        double e = Math.toRadians(23.439 - 0.0000004 * n);
        double y = Math.cos(b) * Math.sin(l);
        return new Vec3((float) (Math.cos(b) * Math.cos(l)), (float) (Math.cos(e) * y - Math.sin(e) * Math.sin(b)), (float) (Math.sin(e) * y + Math.cos(e) * Math.sin(b)));
    }

    // The Sun's direction (low-precision formula, good to about 0.01 degree).
    public static Vec3 sun(long time) {
        // Converts milliseconds since the Unix epoch to days since J2000: 946728000000 ms is
        // 10957.5 days, so n = 0.
        double n = time / 86400000.0 - 10957.5;
        double g = Math.toRadians(357.528 + 0.9856003 * n);
        // Mean longitude plus the equation of centre from mean anomaly g. At n = 0, g = 357.528°,
        // sin g ≈ -0.0431, so the longitude is about 280.460 - 0.083 - 0.002 ≈ 280.38°, with
        // latitude 0.
        return ecliptic(n, 280.460 + 0.9856474 * n + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g), 0);
    }

    // The Moon's geocentric direction (its main terms, good to about a degree).
    public static Vec3 moon(long time) {
        double n = time / 86400000.0 - 10957.5;
        // Mean longitude plus the main anomaly term. The latitude comes from the argument of
        // latitude and stays within 5.128° of the ecliptic.
        return ecliptic(n, 218.316 + 13.176396 * n + 6.289 * Math.sin(Math.toRadians(134.963 + 13.064993 * n)),
            5.128 * Math.sin(Math.toRadians(93.272 + 13.229350 * n)));
    }

    public void refresh() {
        Vec3 pole = new Vec3(0, 0, 1);
        // Time is read once so the Sun and Moon refer to the same instant.
        long time = model.getTime().getTime();
        Vec3 sun = sun(time);
        Vec3 moon = moon(time);

        ArrayList<PointObject> pointList = new ArrayList<>();
        ArrayList<LineObject> lineList = new ArrayList<>();
        ArrayList<LabelObject> labelList = new ArrayList<>();
        for (SkyCatalog.Star star : catalog.stars) {
            // Size is 7 - 1.3 × magnitude, floored at 1.5. Magnitude 0 gives 7 and magnitude 4
            // gives 1.8; magnitude 5 gives 0.5, raised to 1.5.
            pointList.add(new PointObject(star.position, 0xFFE8F0FF, Math.max(1.5f, 7 - 1.3f * star.magnitude)));
            // Only stars brighter than magnitude 1.6 get a name label, since a lower magnitude is
            // brighter.
            if (star.magnitude < 1.6f) {
                labelList.add(new LabelObject(star.name, star.position, 0xFF9DB8E8, 14, 12));
            }
        }
        ArrayList<ImageObject> imageList = new ArrayList<>();
        imageList.add(new ImageObject(sun, sunImage, pole, 0.02f));
        imageList.add(new ImageObject(moon, moonImage, pole, 0.02f));
        labelList.add(new LabelObject(sunName, sun, 0xFFFFE040, 15, 20));
        labelList.add(new LabelObject(moonName, moon, 0xFFD8D8D0, 15, 20));
        for (List<Vec3> figure : catalog.lines) {
            lineList.add(new LineObject(0x8066A0D0, 1.5f, figure));
        }
        for (String name : catalog.figures.keySet()) {
            Vec3 sum = new Vec3(0, 0, 0);
            // Summing the unit positions and then normalizing gives their mean direction. A figure
            // with no stars keeps a zero vector.
            for (SkyCatalog.Star star : catalog.figures.get(name)) sum = sum.add(star.position);
            labelList.add(new LabelObject(name, sum.normalize(), 0xFF7F8FA6, 13, 0));
        }

        // sent flips before anything is queued, so only the first call resets points, labels and
        // images.
        EnumSet<UpdateType> types = EnumSet.of(sent ? UpdateType.UpdatePositions : UpdateType.Reset);
        sent = true;
        AtomicSection section = controller.createSection();
        section.queue(new ObjectManagerUpdateTask(points, pointList, types, 5));
        // Lines take a fixed Reset, so every refresh replaces them whole.
        section.queue(new ObjectManagerUpdateTask(lines, lineList, EnumSet.of(UpdateType.Reset), 4));
        section.queue(new ObjectManagerUpdateTask(labels, labelList, types, 3));
        section.queue(new ObjectManagerUpdateTask(images, imageList, types, 2));
        section.queue(new ResetFlagTask((SceneRenderer) controller.renderer, 1));
        // The section's tasks wait in it until this single dispatch runs them together.
        controller.queue(new DispatchTask(section, 0));
    }
}
