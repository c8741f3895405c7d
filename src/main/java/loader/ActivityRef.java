/*
 * Runs as an AsyncTask. Before it starts, it shows the activity's loading dialog; in the
 * background it fetches the entry with a GET request; back on the UI thread it parses the JSON,
 * saves the fields to the activity's preferences and fills the screen. A video gets a thumbnail
 * image through Glide, while other media load the full picture through the activity's picture
 * loader with progress on screen. Failures end in SocketTimeoutRunnable.
 */
package loader;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import app.ui.SocketTimeoutRunnable;

import com.bumptech.glide.Glide;
import com.drameto.sky.view.sky.app.PictureOfTheDayActivity;

import common.RequestBuilder;
import httpcall.HttpCall;
import httpclient.HttpResponse;
import httpclient.PictureFetcher;
import image.callback.ImageLoadCallback;
import imageloader.ImageOptions;
import listeners.ErrorCallback;

import org.json.JSONObject;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Fetches the day's entry (date, title, explanation, url, media_type) as JSON from the "picture_url"
 * setting, keeps it in MySharedPref and shows it on the activity.
 */
public final class ActivityRef extends AsyncTask<Void, Void, String> {
    /**
     * Used only when the picture_url setting is absent.
     */
    public static final String DEFAULT_URL = "https://api.nasa.gov/planetary/apod?api_key=DEMO_KEY";
    public final PictureOfTheDayActivity activity;
    public final PictureFetcher fetcher;

    public ActivityRef(PictureOfTheDayActivity activity, PictureFetcher fetcher) {
        this.activity = activity;
        this.fetcher = fetcher;
    }

    @Override
    protected void onPreExecute() {
        activity.showLoadingDialog();
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            RequestBuilder builder = new RequestBuilder(5);
            // The setting is read on each run, so a changed URL applies from the next fetch.
            builder.setUrl(PreferenceManager.getDefaultSharedPreferences(activity).getString("picture_url", DEFAULT_URL));
            builder.setMethod("GET", null);
            HttpResponse response = new HttpCall(fetcher, builder.build(), false).execute();
            // The body is read before the status is checked. Any status other than 200 returns
            // null in place of the body.
            String body = response.body.string();
            return response.code == 200 ? body : null;
        } catch (SocketTimeoutException e) {
            // doInBackground runs off the UI thread, so the timeout is reported there through kind
            // 0, and the method then returns null.
            activity.runOnUiThread(new SocketTimeoutRunnable(this, 0));
        } catch (IOException e) {
            // Other I/O failures are only logged, and null is returned as well.
            Log.e("PictureOfTheDay", "Fetch failed", e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(String json) {
        PictureOfTheDayActivity a = activity;
        try {
            // Any exception from parsing, the editor cast or the views lands in the catch below.
            // The catch logs it, runs kind 1 and skips the rest of the display.
            JSONObject entry = new JSONObject(json);
            a.pictureTitle = entry.optString("title");
            a.explanationText = entry.optString("explanation");
            a.pictureUrl = entry.optString("url");
            // A missing media_type counts as video, which takes the thumbnail branch below.
            a.mediaType = entry.optString("media_type", "video");
            // The entry is saved under pictureDate, title, explanation, url and MediaType before
            // anything is shown. apply writes it in the background.
            String date = entry.optString("date");
            ((SharedPreferences.Editor) a.preferences.editor).putString("pictureDate", date).putString("title", a.pictureTitle)
                    .putString("explanation", a.explanationText).putString("url", a.pictureUrl).putString("MediaType", a.mediaType).apply();
            a.dateView.setText(date);
            a.setTitle(a.pictureTitle);
        } catch (Exception e) {
            Log.e("PictureOfTheDay", "No entry", e);
            new SocketTimeoutRunnable(this, 1).run();
            return;
        }
        // The trailing newline leaves a blank line under the explanation.
        a.explanationView.setText(a.explanationText + "\n");
        a.firstProgress.setVisibility(View.GONE);
        a.thumbnailImage.setVisibility(View.VISIBLE);
        a.loadingLayout.setVisibility(View.VISIBLE);
        if (a.mediaType.equals("video")) {
            a.videoThumbnail.setVisibility(View.VISIBLE);
            // The thumbnail URL is derived from pictureUrl by the activity. Kind 1 then runs
            // directly, as in the failure path, since this method is already on the UI thread.
            Glide.with(a).load(PictureOfTheDayActivity.youtubeThumbnailUrl(a.pictureUrl)).into(a.pictureImage);
            new SocketTimeoutRunnable(this, 1).run();
        } else {
            ImageOptions options = new ImageOptions();
            options.cacheInMemory = true;
            options.cacheOnDisk = true;
            // RGB_565 uses two bytes per pixel instead of four and drops alpha. The picture is
            // cached both in memory and on disk.
            options.decodingOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            // Progress goes to ErrorCallback kind 16, which updates this activity's loading text
            // and bar.
            a.pictureLoader.load(a.pictureUrl, a.pictureImage, new ImageOptions(options), new ImageLoadCallback(this, 0), new ErrorCallback(a, 16));
        }
    }
}
