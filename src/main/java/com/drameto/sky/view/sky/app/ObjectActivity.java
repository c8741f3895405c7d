/*
 * Menu screen of eight tappable panels, each wired to its own MoonListClickListener. onCreate sets
 * up the toolbar and queues a DispatchTask on the ad container only when a network connection is
 * present. It then finds the eight layouts and attaches their listeners. The adView field is only
 * used behind null checks, so the lifecycle hooks forward pause, resume and destroy only once
 * something has set it.
 */
package com.drameto.sky.view.sky.app;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import util.NetworkUtil;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import app.compass.DispatchTask;

import app.ui.MoonListClickListener;

/**
 * Menu screen with eight tappable layouts. Each gets its own listener index from 0 to 7, in the
 * layout order below.
 */
public class ObjectActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public RelativeLayout menuLayout8;
    public RelativeLayout menuLayout7;
    public RelativeLayout menuLayout6;
    public RelativeLayout menuLayout5;
    public RelativeLayout menuLayout4;
    public RelativeLayout menuLayout3;
    public RelativeLayout menuLayout2;
    public RelativeLayout menuLayout1;
    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sunmoon);
        Toolbar bar = findViewById(R.id.toolbar);
        setSupportActionBar(bar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        adContainer = findViewById(R.id.ad_container);
        // Posting defers the task until after onCreate returns on the main thread; when offline
        // nothing is queued and the container stays as laid out.
        if (NetworkUtil.isConnected(this)) {
            adContainer.post(new DispatchTask(this, 16));
        }
        menuLayout1 = findViewById(R.id.sun_main_layout);
        menuLayout2 = findViewById(R.id.noon_main_layout);
        menuLayout3 = findViewById(R.id.icy_main_layout);
        menuLayout4 = findViewById(R.id.iro_main_layout);
        menuLayout5 = findViewById(R.id.nom_main_layout);
        menuLayout6 = findViewById(R.id.nvr_main_layout);
        menuLayout7 = findViewById(R.id.mth_main_layout);
        menuLayout8 = findViewById(R.id.nyh_main_layout);
        menuLayout1.setOnClickListener(new MoonListClickListener(this, 0));
        menuLayout2.setOnClickListener(new MoonListClickListener(this, 1));
        menuLayout3.setOnClickListener(new MoonListClickListener(this, 2));
        menuLayout4.setOnClickListener(new MoonListClickListener(this, 3));
        menuLayout5.setOnClickListener(new MoonListClickListener(this, 4));
        menuLayout6.setOnClickListener(new MoonListClickListener(this, 5));
        menuLayout7.setOnClickListener(new MoonListClickListener(this, 6));
        menuLayout8.setOnClickListener(new MoonListClickListener(this, 7));
    }

    /**
     * Up navigation and the back key both finish this screen without keeping any state.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The ad is paused before the activity itself and resumed after it, so it only runs while the
     * screen is in the foreground.
     */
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

    /**
     * The ad is destroyed before super.onDestroy, while the activity is still intact.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
