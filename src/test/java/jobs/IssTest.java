/*
 * Checks the station tracker from downloaded elements to drawn frame. A local server serves a page
 * in the layout page() builds, the download task stores the two lines in TleData, and the view
 * parses them, computes the track and draws it. shows() then uses OrbitCalculator to tell where on
 * the 720 by 360 frame the station must appear. The last test covers the dialog the tracker opens
 * when offline.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import app.iss.tracker.IssOrbitView;
import app.iss.tracker.OrbitCalculator;
import app.iss.tracker.TleDownloadTask;
import app.iss.tracker.TleElements;
import com.drameto.sky.view.sky.app.ISSTracker.ISSTrackerActivity;
import data.TleData;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import testutil.Host;
import testutil.LocalServer;

/**
 * ISS tracker: download of the two-line elements, the drawn frame, the offline dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IssTest {
    /**
     * Reference lines; after each download the lines that TleData holds are compared with these
     * character for character.
     */
    static final String L1 = "1 25544U 98067A   24183.50000000  .00016717  00000-0  30270-3 0  9990";
    static final String L2 = "2 25544  51.6400 208.9163 0006317  69.9862 290.1764 15.50000000460509";

    // The element page's layout: line 1 starts 38 characters after the marker, line 2 at 111.
    static byte[] page(String line1, String line2) {
        return ("<pre>\nTWO LINE MEAN ELEMENT SET\n\n  ISS\n     " + line1 + "\n   " + line2 + "\n</pre>\n").getBytes();
    }

    @Test
    public void drawsTheStationFromTheServedElements() throws Exception {
        IssOrbitView view;
        try (LocalServer server = new LocalServer()) {
            server.pages.put("/tle", page(L1, L2));
            Host.setting("tle_url", server.url("/tle"));
            ISSTrackerActivity activity = Robolectric.buildActivity(ISSTrackerActivity.class).setup().get();
            // Host.run(2000) comes before the check that the activity made exactly one request,
            // for /tle.
            Host.run(2000);
            assertEquals("[/tle]", server.requests.toString());
            view = (IssOrbitView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        }
        assertEquals(L1, TleData.line1);
        assertEquals(L2, TleData.line2);
        SurfaceHolder holder = view.getHolder();
        // surfaceCreated is delivered to each callback registered on the fake holder and must
        // start the render thread; surfaceDestroyed must then stop it, so the frame below comes
        // only from the direct drawFrame call.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertTrue(view.renderThread.isAlive());
        view.surfaceDestroyed(holder);
        assertFalse(view.renderThread.isAlive());

        Bitmap frame = Bitmap.createBitmap(720, 360, Bitmap.Config.ARGB_8888);
        view.getISScurve();
        view.drawFrame(new Canvas(frame));
        // The frame at (10, 10) must show the map's pixel at (5, 5), with the map lying under
        // whatever the track adds.
        assertEquals(view.map.getPixel(5, 5), frame.getPixel(10, 10));
        TleElements tle = new TleElements();
        tle.parseTle(L1, L2);
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The frame must show red near the station's position now and yellow near where the
        // calculator puts it 20 minutes later.
        assertTrue(shows(frame, Color.RED, tle, now));
        now.add(Calendar.MINUTE, 20);
        assertTrue(shows(frame, Color.YELLOW, tle, now));
    }

    // Whether the frame has the color within 2 pixels of where the calculator puts the station at c.
    static boolean shows(Bitmap frame, int color, TleElements tle, Calendar c) {
        common.PreferenceStore p = new OrbitCalculator().computeLocation(tle, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
        double north = -p.latitude; // the calculator stores northern latitudes negative
        // Longitude -180 to 180 spans the 720 columns and northern latitude 90 to -90 spans the
        // 360 rows; for example longitude 0 and latitude 0 give (360, 180).
        int x = (int) ((p.longitude + 180) / 360 * 720);
        int y = (int) ((90 - north) / 180 * 360);
        for (int i = 0; i < 25; i++) {
            // i runs over a 5 by 5 block, since i % 5 - 2 and i / 5 - 2 each span -2 to 2;
            // floorMod wraps x across the east and west edge, so 719 + 2 lands at column 1.
            if (frame.getPixel(Math.floorMod(x + i % 5 - 2, 720), y + i / 5 - 2) == color) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void downloadOutcomes() throws Exception {
        try (LocalServer server = new LocalServer()) {
            TleData.pageUrl = server.url("/tle");
            TleData.line1 = "kept";
            server.pages.put("/tle", page(L1, L2));
            // A 500 reply, and then a page whose lines are not at the expected offsets, must both
            // leave the earlier line1 in place.
            server.codes.put("/tle", 500);
            assertEquals("kept", download());
            server.codes.remove("/tle");
            server.pages.put("/tle", ("<pre>TWO LINE MEAN ELEMENT SET\n" + L1 + "\n" + L2).getBytes());
            assertEquals("kept", download());
            server.pages.put("/tle", page(L1, L2));
            assertEquals(L1, download());
            assertEquals(L2, TleData.line2);
            // another page layout puts text that is no number where the lines are expected
            IssOrbitView view = new IssOrbitView(Host.app());
            // The letter O in the inclination makes that field no number; after this download the
            // view must still hold the inclination 51.64 from the last good lines.
            server.pages.put("/tle", page(L1, L2.replace("51.6400", "51.64OO")));
            download();
            Bitmap frame = Bitmap.createBitmap(720, 360, Bitmap.Config.ARGB_8888);
            view.getISScurve();
            view.drawFrame(new Canvas(frame));
            assertEquals(51.64, view.tle.inclination, 1e-9);
        }
    }

    static String download() throws Exception {
        TleDownloadTask task = new TleDownloadTask();
        // get() waits for the background work, and idling the main looper runs whatever the task
        // posted to the main thread, so TleData is read only after both.
        task.execute();
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
        return TleData.line1;
    }

    @Test
    public void offlineDialogOpensSettingsOrCancels() {
        Host.offline();
        ISSTrackerActivity activity = Robolectric.buildActivity(ISSTrackerActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Network settings", shadowOf(dialog).getTitle().toString());
        // The cancel listener records cancelling: the positive button must open the wireless
        // settings without cancelling, and the negative one must cancel and start nothing.
        boolean[] cancelled = {false};
        dialog.setOnCancelListener(d -> cancelled[0] = true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(cancelled[0]);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
