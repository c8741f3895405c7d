/*
 * Shows the picture whose URL arrives in the pictureURL intent extra. onCreate opens a borderless
 * dialog with its own image, spinners and caption. For a non-empty URL it asks the Overlay loader
 * to draw the picture into the activity's full_screen_imageView with caching, EXIF handling and
 * the RGB_565 format, reporting through ImageLoadCallback or ErrorCallback. For an empty URL it
 * shows a toast and posts a DispatchTask after half a second instead. The close card finishes the
 * screen and the save card runs a SavePictureTask.
 */
package com.drameto.sky.view.sky.app;

import listeners.ErrorCallback;

import imageloader.ImageOptions;
import imageloader.Overlay;

import image.callback.ImageLoadCallback;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.card.MaterialCardView;

import app.compass.DispatchTask;

public class FullScreenPictureOfTheDayActivity extends AppCompatActivity {

    public ImageView pictureView;
    public String pictureUrl;
    public Bitmap bitmap;
    public Overlay imageLoader;
    public MaterialCardView closeCard;
    public Dialog dialog;
    public ProgressBar loadingSpinner;
    public ProgressBar downloadSpinner;
    public ImageView fullImageView;
    public ImageView placeholderImage;
    public LinearLayout infoLayout;
    public TextView captionView;
    public ProgressBar retrySpinner;
    public ProgressDialog progressDialog;
    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_picture_of_the_day);

        Toolbar toolbar = findViewById(R.id.common_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // The extra must be present: a null value reaches url.isEmpty() below and throws a
        // NullPointerException.
        pictureUrl = intent.getStringExtra("pictureURL");

        imageLoader = Overlay.getInstance();

        pictureView = findViewById(R.id.full_screen_imageView);
        closeCard = findViewById(R.id.close_picture_card_button);

        String url = pictureUrl;

        dialog = new Dialog(FullScreenPictureOfTheDayActivity.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_image_view);
        // A transparent window background lets the custom_image_view layout draw without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        loadingSpinner = dialog.findViewById(R.id.loading_progress_bar);
        downloadSpinner = dialog.findViewById(R.id.download_progress_bar);
        retrySpinner = dialog.findViewById(R.id.retry_progress_bar);
        fullImageView = dialog.findViewById(R.id.full_imageView);
        placeholderImage = dialog.findViewById(R.id.placeholder);
        infoLayout = dialog.findViewById(R.id.info_layout);
        infoLayout.setVisibility(View.GONE);

        captionView = dialog.findViewById(R.id.image_caption);

        loadingSpinner.setVisibility(View.VISIBLE);
        downloadSpinner.setVisibility(View.VISIBLE);
        fullImageView.setVisibility(View.GONE);
        placeholderImage.setVisibility(View.GONE);

        // These settings run in the same pass as the ones just above, so only the last value per
        // view takes effect. The loading spinner ends hidden, the download spinner, image and info
        // layout end visible, and the placeholder stays hidden.
        loadingSpinner.setVisibility(View.GONE);
        fullImageView.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.VISIBLE);

        if(!url.isEmpty()){

            ImageOptions builder = new ImageOptions();
            builder.cacheInMemory = true;
            builder.cacheOnDisk = true;
            builder.considerExifParams = true;
            // RGB_565 stores 2 bytes per pixel against 4 for ARGB_8888. A 2000 by 1500 picture
            // therefore decodes to about 6 MB instead of 12 MB, at the cost of alpha and some
            // colour depth.
            Bitmap.Config config = Bitmap.Config.RGB_565;
            if (config == null) {
                throw new IllegalArgumentException("bitmapConfig can't be null");
            }
            builder.decodingOptions.inPreferredConfig = config;
            builder.considerExifParams = true;
            ImageOptions options = new ImageOptions(builder);

            imageLoader.load(url, pictureView, options,
                    new ImageLoadCallback(this, 16), new ErrorCallback(this, 15));

        } else{

            // A Handler built without a Looper uses the calling thread's, here the main thread, so
            // the task runs there about 500 ms later.
            new Handler().postDelayed(new DispatchTask(this, 15), 500);

            Toast.makeText(getApplicationContext(),"Something went wrong",
                    Toast.LENGTH_SHORT).show();
        }

        closeCard.setOnClickListener(v -> finish());
        // The save button is looked up in the activity layout, not in the dialog.
        findViewById(R.id.save_picture_card_button).setOnClickListener(v -> new app.ui.SavePictureTask(this).execute());

    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
