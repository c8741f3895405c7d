/*
 * Gathers the system services and the shared app state a status screen needs, then refreshes the
 * screen on a handler only between onResume and onPause. onCreate takes the activity and the
 * handler from two DiagnosticProvider lookups on one module. It then builds the app state through
 * DependencyFactory from the application component and creates the updater task once. onResume
 * raises continueUpdates and posts the updater; onPause lowers it and drops the updater's pending
 * runs from the handler.
 */
package com.drameto.sky.view.sky.app.activities;

import android.app.Activity;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import app.compass.DispatchTask;
import app.ui.DiagnosticProvider;
import app.ui.ServiceProvider;
import di.DependencyFactory;
import com.drameto.sky.view.sky.app.R;
import com.drameto.sky.view.sky.app.StardroidApplication;
import image.callback.ImageLoadCallback;
import timetravel.AppState;

/**
 * Shows the GPS and network state, the location, the magnetic declination, the pointing and the time; DispatchTask kind 23 refreshes it twice a second.
 */
public class DiagnosticActivity extends Activity {
    public LocationManager locationManager;
    public ConnectivityManager connectivityManager;
    public AppState modelHolder;
    public Object skyModel;
    public Handler handler;
    public boolean continueUpdates;
    private DispatchTask updater;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_diagnostic);
        ImageLoadCallback module = new ImageLoadCallback(this, 23);
        DiagnosticActivity activity = (DiagnosticActivity) new DiagnosticProvider(module, 0).get();
        handler = (Handler) new DiagnosticProvider(module, 1).get();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // The saved location is applied here too, as the star map does, for a screen restored on its own.
        StardroidApplication app = (StardroidApplication) getApplication();
        // Built from the application component that every screen shares, not from this activity's
        // module.
        modelHolder = new DependencyFactory(2, new ServiceProvider(app.appComponent, 0), new ServiceProvider(app.appComponent, 1)).get();
        skyModel = modelHolder.model;
        updater = new DispatchTask(activity, 23);
    }

    @Override
    protected void onResume() {
        super.onResume();
        continueUpdates = true;
        handler.post(updater);
    }

    @Override
    protected void onPause() {
        super.onPause();
        continueUpdates = false;
        handler.removeCallbacks(updater);
    }

    /**
     * The id must name a TextView in this activity's layout, or the cast throws
     * ClassCastException.
     */
    public void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
