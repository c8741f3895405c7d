package app.iss.tracker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.drameto.sky.view.sky.app.R;

import data.TleData;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The tracker screen: a world map, the station's point now and its ground track over the coming orbit.
 */
public class IssOrbitView extends SurfaceView implements SurfaceHolder.Callback {
    public boolean active;
    public RenderThread renderThread;
    public final Bitmap map;
    public final OrbitCalculator calculator = new OrbitCalculator();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Ground track, one point a minute, as x, y pairs in fractions of the map.
    public volatile float[] curve;

    public IssOrbitView(Context context) {
        super(context);
        map = BitmapFactory.decodeResource(getResources(), R.drawable.iss_world_map);
        TleData.pageUrl = PreferenceManager.getDefaultSharedPreferences(context).getString("tle_url", TleData.pageUrl);
        getISScurve();
    }

    /** Parsed from TleData's lines at each use: lines parseTle rejects keep the fields; lines with no number where one
     *  belongs (a page of another layout) are logged rather than ending the render thread. */
    public final TleElements tle = new TleElements();

    TleElements elements() {
        try {
            tle.parseTle(TleData.line1, TleData.line2);
        } catch (NumberFormatException e) {
            Log.e("IssOrbitView", "Bad two-line elements: " + e.getMessage());
        }
        return tle;
    }

    // The station's map point at time c; the calculator gives latitudes positive to the south, as y grows.
    float[] locate(TleElements tle, Calendar c) {
        common.PreferenceStore p = calculator.computeLocation(tle, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
        return new float[]{(float) ((p.longitude + 180) / 360), (float) ((p.latitude + 90) / 180)};
    }

    // Recomputes the ground track from now over one orbital period.
    public float[] getISScurve() {
        TleElements tle = elements();
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int minutes = tle.meanMotion > 0 ? (int) Math.ceil(1440 / tle.meanMotion) : 0;
        float[] points = new float[2 * minutes + 2];
        for (int i = 0; i <= minutes; i++, c.add(Calendar.MINUTE, 1)) {
            System.arraycopy(locate(tle, c), 0, points, 2 * i, 2);
        }
        return curve = points;
    }

    public void drawFrame(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        canvas.drawBitmap(map, null, new Rect(0, 0, w, h), null);
        float[] t = curve;
        paint.setColor(Color.YELLOW);
        paint.setStrokeWidth(3);
        for (int i = 2; i < t.length; i += 2) {
            // no line across the map where the track wraps from one edge to the other
            if (Math.abs(t[i] - t[i - 2]) < 0.5f) {
                canvas.drawLine(t[i - 2] * w, t[i - 1] * h, t[i] * w, t[i + 1] * h, paint);
            }
        }
        float[] p = locate(elements(), Calendar.getInstance(TimeZone.getTimeZone("UTC")));
        paint.setColor(Color.RED);
        canvas.drawCircle(p[0] * w, p[1] * h, 10, paint);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (renderThread == null || renderThread.getState() != Thread.State.NEW) {
            renderThread = new RenderThread(holder, this);
        }
        RenderThread.running = active;
        renderThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        RenderThread.running = false;
        try {
            renderThread.join();
        } catch (InterruptedException ignored) {
        }
    }
}
