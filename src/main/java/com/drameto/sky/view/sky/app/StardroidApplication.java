package com.drameto.sky.view.sky.app;

import android.app.Application;

import app.ui.ApplicationHolder;
import component.AppComponent;

/**
 * The application: builds the app component every screen reads.
 */
public class StardroidApplication extends Application {
    public AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = new AppComponent(new ApplicationHolder(this));
    }
}
