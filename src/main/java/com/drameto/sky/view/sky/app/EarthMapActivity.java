/*
 * Shows a map image for the current moment in a zoomable view. The image URL is a base string read
 * from default shared preferences under earth_map_url, falling back to a built-in base, with the
 * current UTC time appended. Glide loads that URL with disk caching into the ZoomageView.
 */
package com.drameto.sky.view.sky.app;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import com.jsibbold.zoomage.ZoomageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import com.bumptech.glide.request.RequestOptions;

public class EarthMapActivity extends AppCompatActivity {

    public ZoomageView mapView;

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earth_map);

        Toolbar toolbar = findViewById(R.id.common_toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mapView = findViewById(R.id.earth_map);

        RequestOptions options = new RequestOptions();
        options = options.diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .centerCrop()
                .fitCenter();

        @SuppressLint("SimpleDateFormat")
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'");
        TimeZone tz = TimeZone.getTimeZone("UTC");
        // Without this the formatter would use the device's time zone while the literal Z still
        // marked the time as UTC.
        formatter.setTimeZone(tz);

        String mapURL = android.preference.PreferenceManager.getDefaultSharedPreferences(this).getString("earth_map_url", "https://www.timeanddate.com/scripts/sunmap.php?iso=") +
                formatter.format(new Date());

        // Glide.with(this) ties the request to this activity's lifecycle, so the load is cancelled
        // when the activity is destroyed.
        RequestManager manager = Glide.with(this);
        RequestBuilder<Drawable> builder = manager.load(mapURL);

        // The URL changes every minute, so each minute's image is a separate disk cache entry.
        builder.diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .apply(options)
                .into(mapView);

    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
