/*
 * Exercises the picture-of-the-day screen, its full-screen viewer and the earth map screen under
 * Robolectric, each against a LocalServer made before and closed after every test. A test puts
 * byte bodies into server.pages, points the app at them through Host.setting, builds an activity,
 * then polls with until before asserting on views, toasts, dialogs and files. The "MySharedPref"
 * preferences carry the fetched entry between starts, so a second start on the same day makes no
 * new request. Pictures are solid-colour PNGs made by png, so their sizes and colours can be
 * checked after loading.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.drameto.sky.view.sky.app.EarthMapActivity;
import com.drameto.sky.view.sky.app.FullScreenPictureOfTheDayActivity;
import com.drameto.sky.view.sky.app.PictureOfTheDayActivity;
import com.drameto.sky.view.sky.app.R;

import httpclient.PictureFetcher;
import imageloader.Overlay;
import loader.ActivityRef;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.Host;
import testutil.LocalServer;

/**
 * Earth map, picture of the day and full-screen picture, each against pages on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicturesTest {
    private LocalServer server;
    /**
     * Four-digit year, two-digit month and day in the default locale; the served entry, the shown
     * date and the stored pictureDate are all compared against this value.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

    @Before
    public void serve() throws java.io.IOException {
        // A fresh server per test keeps pages, recorded requests and delayMs from reaching the
        // next test.
        server = new LocalServer();
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void pictureOfTheDayShowsTheServedEntryOncePerDayAndOpensFullScreen() throws Exception {
        server.pages.put("/pic.png", png(64, 48, Color.RED));
        serveEntry("Red Test", "Served explanation.", server.url("/pic.png"), "image");

        PictureOfTheDayActivity first = start();
        // Both conditions are needed: the drawable can be set while the loading dialog is still
        // up.
        until(() -> first.pictureImage.getDrawable() != null && !first.loadingDialog.isShowing());
        assertEquals(today, first.dateView.getText().toString());
        // The screen adds a trailing newline to the served explanation.
        assertEquals("Served explanation.\n", first.explanationView.getText().toString());
        assertEquals("Red Test", first.getTitle().toString());
        assertEquals(64, shown(first.pictureImage).getWidth());
        assertEquals("image", first.getSharedPreferences("MySharedPref", 0).getString("MediaType", ""));
        first.pictureImage.performClick();
        Intent opened = shadowOf(first).getNextStartedActivity();
        assertEquals(FullScreenPictureOfTheDayActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(server.url("/pic.png"), opened.getStringExtra("pictureURL"));

        // The request count before the second start; equality afterwards shows that start read the
        // stored entry for today and fetched nothing.
        int requests = server.requests.size();
        PictureOfTheDayActivity again = start();
        until(() -> again.pictureImage.getDrawable() != null && !again.loadingDialog.isShowing());
        assertEquals(requests, server.requests.size());
        assertEquals("Served explanation.\n", again.explanationView.getText().toString());
        // A height of 48 confirms the same 64 by 48 picture is shown, not only some drawable.
        assertEquals(48, shown(again.pictureImage).getHeight());
    }

    @Test
    public void fullScreenShowsThePictureSavesItAsPngAndCloses() throws Exception {
        server.pages.put("/pic.png", png(64, 48, Color.RED));
        FullScreenPictureOfTheDayActivity activity = fullScreen(server.url("/pic.png"));
        until(() -> activity.bitmap != null && !activity.dialog.isShowing());
        assertEquals(64, shown(activity.pictureView).getWidth());

        // The save writes into Downloads under the SkyView_PictureOfTheDay folder and reports
        // success with the toast text "Save".
        activity.findViewById(R.id.save_picture_card_button).performClick();
        until(() -> "Save".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.progressDialog.isShowing());
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SkyView_PictureOfTheDay").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        byte[] data = java.nio.file.Files.readAllBytes(saved[0].toPath());
        Bitmap read = BitmapFactory.decodeByteArray(data, 0, data.length);
        assertEquals(48, read.getHeight());
        // The red channel is checked with a margin over 180 rather than exact equality, so only
        // the colour family of the decoded file is tested.
        assertTrue(Color.red(read.getPixel(10, 10)) > 180);

        // A file in the folder's place: nothing can be written, and the toast says so.
        saved[0].delete();
        // A non-empty directory cannot be deleted, which is why the saved file is removed first.
        saved[0].getParentFile().delete();
        assertTrue(saved[0].getParentFile().createNewFile());
        activity.findViewById(R.id.save_picture_card_button).performClick();
        until(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.close_picture_card_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void earthMapAsksForTheCurrentUtcMinuteAndShowsTheServedMap() throws Exception {
        server.pages.put("/map", png(80, 40, Color.BLUE));
        // The setting ends in "?iso=", so the request path carries the time the app appends.
        Host.setting("earth_map_url", server.url("/map?iso="));
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'");
        minute.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Times taken before and after the build bracket it, so a minute rollover during setup
        // still matches one of them.
        String before = minute.format(new Date());
        EarthMapActivity activity = Robolectric.buildActivity(EarthMapActivity.class).setup().get();
        String after = minute.format(new Date());
        until(() -> activity.mapView.getDrawable() != null);
        String asked = server.requests.get(0);
        assertTrue(asked, asked.equals("/map?iso=" + before) || asked.equals("/map?iso=" + after));
        Bitmap map = shown(activity.mapView);
        // The centre pixel is read so the check stays inside the 80 by 40 map whatever the view's
        // scale.
        assertTrue(Color.blue(map.getPixel(map.getWidth() / 2, map.getHeight() / 2)) > 180);
    }

    @Test
    public void videoEntriesShowTheThumbnailOfTheEmbeddedId() throws Exception {
        assertEquals("https://img.youtube.com/vi/abcDEF12345/hqdefault.jpg",
                PictureOfTheDayActivity.youtubeThumbnailUrl("https://www.youtube.com/embed/abcDEF12345?rel=0"));
        assertEquals("https://img.youtube.com/vi/null/hqdefault.jpg",
                PictureOfTheDayActivity.youtubeThumbnailUrl("https://vimeo.com/12345678901"));

        // The thumbnail is in the loader's memory, as after an earlier download: no request leaves 127.0.0.1.
        Bitmap thumbnail = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        // The key must be exactly the thumbnail URL the screen derives from the served embed link.
        Overlay.getInstance().memory.put("https://img.youtube.com/vi/vidEO_12345/hqdefault.jpg", thumbnail);
        serveEntry("A Video", "Moving.", "https://www.youtube.com/embed/vidEO_12345?rel=0", "video");
        PictureOfTheDayActivity fetched = start();
        until(() -> fetched.pictureImage.getDrawable() != null && !fetched.loadingDialog.isShowing());
        assertEquals(View.VISIBLE, fetched.videoThumbnail.getVisibility());
        assertEquals(thumbnail, shown(fetched.pictureImage));

        PictureOfTheDayActivity cached = start();
        until(() -> cached.pictureImage.getDrawable() != null);
        // Checked right after the drawable appears, with no wait: the start served from stored
        // data leaves no loading dialog showing.
        assertFalse(cached.loadingDialog.isShowing());
        assertEquals(View.VISIBLE, cached.videoThumbnail.getVisibility());
        assertEquals(thumbnail, shown(cached.pictureImage));
        // The only request is the first start's fetch of /pod; the thumbnail came from memory and
        // the second start from preferences.
        assertEquals(1, server.requests.size());
    }

    @Test
    public void offlineAndTimeoutGiveTheirToasts() throws Exception {
        Host.offline();
        PictureOfTheDayActivity activity = start();
        Host.run(500);
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
        // No loading dialog exists at all when offline, and a click on the picture opens nothing.
        assertNull(activity.loadingDialog);
        activity.pictureImage.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        serveEntry("Late", "Too late.", server.url("/pic.png"), "image");
        // The server waits 1500 ms while the fetcher's read timeout is 200 ms, so the read times
        // out.
        server.delayMs = 1500;
        PictureFetcher impatient = new PictureFetcher();
        impatient.readTimeoutMs = 200;
        // The fetch runs directly on the same activity with the impatient fetcher instead of
        // building a new screen.
        new ActivityRef(activity, impatient).execute();
        until(() -> activity.loadingDialog != null && !activity.loadingDialog.isShowing());
        assertEquals("Socket Time Out! Try Again and Check you Internet!", ShadowToast.getTextOfLatestToast());
        // After the timeout pictureDate stays empty, so a later start will fetch again.
        assertEquals("", activity.getSharedPreferences("MySharedPref", 0).getString("pictureDate", ""));
    }

    @Test
    public void anEmptyStoredUrlSaysSomethingWentWrongOnBothScreens() throws Exception {
        // An entry dated today with an empty url, as if left by an earlier fetch, so the screen
        // uses it instead of the server.
        Host.app().getSharedPreferences("MySharedPref", 0).edit().putString("pictureDate", today).putString("url", "")
                .putString("MediaType", "image").commit();
        PictureOfTheDayActivity activity = start();
        Host.run(1000);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.loadingDialog.isShowing());
        activity.pictureImage.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The click still opens the viewer, passing the empty url on.
        assertEquals("", opened.getStringExtra("pictureURL"));

        // Clearing toasts makes sure the next match comes from the viewer, not the main screen.
        ShadowToast.reset();
        FullScreenPictureOfTheDayActivity viewer = fullScreen(opened.getStringExtra("pictureURL"));
        Host.run(1000);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        // The latest dialog is the viewer's, and it is hidden after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(viewer.bitmap);
    }

    /**
     * Serves a picture-of-the-day JSON entry dated today as UTF-8 bytes at /pod and points
     * picture_url there.
     */
    private void serveEntry(String title, String explanation, String url, String mediaType) throws Exception {
        server.pages.put("/pod", new JSONObject().put("date", today).put("title", title).put("explanation", explanation)
                .put("url", url).put("media_type", mediaType).toString().getBytes("UTF-8"));
        Host.setting("picture_url", server.url("/pod"));
    }

    private static PictureOfTheDayActivity start() {
        // setup takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(PictureOfTheDayActivity.class).setup().get();
    }

    private static FullScreenPictureOfTheDayActivity fullScreen(String url) {
        // Uses the same pictureURL extra the main screen puts into the intent it starts.
        Intent intent = new Intent(Host.app(), FullScreenPictureOfTheDayActivity.class).putExtra("pictureURL", url);
        return Robolectric.buildActivity(FullScreenPictureOfTheDayActivity.class, intent).setup().get();
    }

    private static Bitmap shown(ImageView view) {
        // Assumes the view holds a BitmapDrawable; any other drawable type throws
        // ClassCastException.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Polls up to 100 rounds of Host.run(100), stopping early once done holds, then checks done
     * one last time so a condition still false fails with "timed out".
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Host.run(100);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Builds a solid-colour ARGB_8888 bitmap and encodes it as PNG bytes for the server to return.
     */
    private static byte[] png(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
