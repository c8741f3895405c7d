/*
 * Shows the picture or video of the day with its date and explanation, reusing a copy saved in
 * shared preferences when that copy was stored today. If the saved date differs from today's, it
 * starts a fetch through ActivityRef and PictureFetcher when online, or shows a toast when not. If
 * the date matches, it opens a loading dialog and fills the screen from the saved values. Videos
 * get a YouTube thumbnail loaded with Glide, and images go through the Overlay loader with
 * callbacks. showLoadingDialog must run before any dialog view field is used, because it is the
 * only place those fields are assigned.
 */
package com.drameto.sky.view.sky.app;

import listeners.ErrorCallback;

import loader.ActivityRef;

import storage.PreferenceStore;

import imageloader.ImageOptions;
import imageloader.Overlay;

import image.callback.ImageLoadCallback;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import util.NetworkUtil;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.BannerAdRunnable;

import clicks.ViewClickListener;

import httpclient.PictureFetcher;

public class PictureOfTheDayActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public PictureFetcher pictureFetcher;
    public AdView adView;
    public FrameLayout adContainer;
    public Overlay pictureLoader;
    public TextView dateView;
    public TextView explanationView;
    public ImageView pictureImage;
    public ImageView thumbnailImage;
    public ImageView videoThumbnail;
    public ImageView errorImage;
    public LinearLayout loadingLayout;
    public TextView loadingTextView;
    public ProgressBar firstProgress;
    public ProgressBar secondProgress;
    public ProgressBar loadingProgress;
    public String pictureTitle;
    public String pictureUrl;
    public String explanationText;
    /**
     * Holds "video" until the saved media type is read, and that read also defaults to "video".
     */
    public String mediaType = "video";
    public Dialog loadingDialog;
    /**
     * Wraps the private "MySharedPref" preferences, together with an editor made from them in
     * onCreate.
     */
    public PreferenceStore preferences;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_picture_of_the_day);
        Toolbar bar = findViewById(R.id.toolbar);
        setSupportActionBar(bar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        adContainer = findViewById(R.id.ad_container);
        if (NetworkUtil.isConnected(this)) {
            adContainer.post(new BannerAdRunnable(this, 0));
        }
        pictureFetcher = new PictureFetcher();
        pictureLoader = Overlay.getInstance();
        Context applicationContext = getApplicationContext();
        PreferenceStore store = new PreferenceStore();
        // The editor is created up front so the same PreferenceStore can both read and write these
        // preferences.
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        store.prefs = sharedPreferences;
        store.editor = sharedPreferences.edit();
        preferences = store;
        dateView = findViewById(R.id.dateView);
        explanationView = findViewById(R.id.textView3);
        pictureImage = findViewById(R.id.pictureImage);
        videoThumbnail = findViewById(R.id.video_thumbnail);

        // Both sides of the check below are year-month-day text, so a match means the same
        // calendar day: a value saved on any earlier day differs and triggers a new fetch, while
        // one saved today is shown with no network access.
        System.out.println(preferences.prefs.getString("pictureDate", "") + "---" + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        // a cached picture is only reused on the day it was stored
        if (!preferences.prefs.getString("pictureDate", "").equals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()))) {
            if (NetworkUtil.isConnected(this)) {
                // Starts the asynchronous task with no parameters, passing it this activity and
                // the fetcher.
                new ActivityRef(this, pictureFetcher).execute(new Void[0]);
            } else {
                Toast.makeText(this, "No internet connection.", Toast.LENGTH_SHORT).show();
            }
        } else {
            // This call must come first, because it assigns firstProgress, thumbnailImage and
            // loadingLayout, which the next lines use.
            showLoadingDialog();
            dateView.setText(preferences.prefs.getString("pictureDate", ""));
            explanationView.setText(preferences.prefs.getString("explanation", "") + "\n");
            pictureUrl = preferences.prefs.getString("url", "");
            mediaType = preferences.prefs.getString("MediaType", "video");
            // Switches the dialog from its spinners to the thumbnail and loading layout that
            // showLoadingDialog hid.
            firstProgress.setVisibility(View.GONE);
            thumbnailImage.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);
            if (!pictureUrl.isEmpty()) {
                // Any saved media type other than "video" takes the image path.
                if (mediaType.equals("video")) {
                    videoThumbnail.setVisibility(View.VISIBLE);
                    RequestManager requestManager = Glide.with(this);
                    // The saved URL has to be a YouTube embed link to yield a thumbnail; see
                    // youtubeThumbnailUrl.
                    String thumbnailUrl = youtubeThumbnailUrl(pictureUrl);
                    requestManager.load(thumbnailUrl).into(pictureImage);
                    // For a video only the thumbnail is loaded, so the dialog is closed at once
                    // without waiting for Glide.
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                } else {
                    // Images are cached in memory and on disk and decoded as RGB_565, which uses
                    // two bytes per pixel instead of the four of ARGB_8888.
                    ImageOptions options = new ImageOptions();
                    options.cacheInMemory = true;
                    options.cacheOnDisk = true;
                    options.considerExifParams = true;
                    Bitmap.Config config = Bitmap.Config.RGB_565;
                    if (config == null) {
                        throw new IllegalArgumentException("bitmapConfig can't be null");
                    }
                    options.decodingOptions.inPreferredConfig = config;
                    options.considerExifParams = true;
                    // the loader receives a copy of the configured options
                    ImageOptions displayOptions = new ImageOptions(options);
                    // The dialog is not dismissed in this branch; the success and error callbacks
                    // passed here receive the outcome of the load.
                    pictureLoader.load(pictureUrl, pictureImage, displayOptions, new ImageLoadCallback(this, 17), new ErrorCallback(this, 16));
                }
            } else {
                // An empty saved URL posts BannerAdRunnable with argument 1 to run 500 ms later on
                // the main thread, and shows an error toast at once.
                new Handler().postDelayed(new BannerAdRunnable(this, 1), 500);
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
        // The listener is installed in both branches, so the image can be tapped whether it came
        // from the saved copy or a fetch.
        pictureImage.setOnClickListener(new ViewClickListener(this, 7));
    }

    /**
     * Up navigation finishes the screen, and so does the back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds a new untitled dialog with a transparent window background on every call, replacing
     * whatever loadingDialog held. It shows the dialog, then finds the dialog's views. It starts
     * with both progress bars visible and the thumbnail, error image and loading layout hidden.
     */
    public void showLoadingDialog() {
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.show();
        firstProgress = loadingDialog.findViewById(R.id.first_progress);
        secondProgress = loadingDialog.findViewById(R.id.second_progress);
        loadingProgress = loadingDialog.findViewById(R.id.progressbar);
        thumbnailImage = loadingDialog.findViewById(R.id.thumb_nail);
        errorImage = loadingDialog.findViewById(R.id.err_image);
        loadingLayout = loadingDialog.findViewById(R.id.loading_layout);
        loadingLayout.setVisibility(View.GONE);
        loadingTextView = loadingDialog.findViewById(R.id.text);
        firstProgress.setVisibility(View.VISIBLE);
        secondProgress.setVisibility(View.VISIBLE);
        thumbnailImage.setVisibility(View.GONE);
        errorImage.setVisibility(View.GONE);
    }

    public static String youtubeThumbnailUrl(String videoUrl) {
        Pattern pattern = Pattern.compile("(?:https?:\\/\\/)?(?:www\\.)?(?:youtube\\.com\\/embed\\/)([a-zA-Z0-9_-]{11})", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(videoUrl);
        String id = null;
        if (matcher.find()) {
            id = matcher.group(1);
        }
        Log.e("HHHH", id + "");
        return "https://img.youtube.com/vi/" + id + "/hqdefault.jpg";
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
