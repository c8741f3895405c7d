/*
 * Shows the splash layout and builds the presenter from the application component. When the
 * network is connected it requests a consent-information update; otherwise it starts the splash
 * timer right away. The consent request passes new ConsentListener instances as both the success
 * and the failure callback, so when online, moving past the splash depends on those listeners.
 * getComponent hands out the presenter built in onCreate, so it returns null until onCreate has
 * run.
 */
package com.drameto.sky.view.sky.app.activities;

import di.ComponentHolder;

import dagger.internal.Provider;

import component.AppComponent;

import android.app.FragmentManager;
import android.os.Bundle;
import android.util.Log;

import dagger.internal.Preconditions;

import util.LogTag;
import util.NetworkUtil;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.database.FirebaseDatabase;
import com.drameto.sky.view.sky.app.R;
import com.drameto.sky.view.sky.app.StardroidApplication;

import com.google.android.ump.ConsentRequestParameters;

import pools.ThreadPoolHolder;

import image.callback.ImageLoadCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.BaseActivity;
import app.ui.ConsentListener;
import app.ui.SplashTimer;

/**
 * Splash screen that requests consent information before starting the splash timer.
 */
public class SplashScreenActivity extends BaseActivity implements ComponentHolder {

  public ConsentInformation consentInfo;
  public static final String logTag = LogTag.of(SplashScreenActivity.class);
  public final AtomicBoolean launched = new AtomicBoolean(false);
  public ImageLoadCallback splashPresenter;
  public ThreadPoolHolder splashHelper;


  @Override
  public final Object getComponent() {
    return splashPresenter;
  }

  public final void startSplashTask() {
    // Each call creates and starts a new timer bound to this activity.
    new SplashTimer(this).start();
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    // Finishes explicitly after the default back handling.
    finish();
  }


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    Log.d(logTag, "onCreate");
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_splash);
    AppComponent appContainer = ((StardroidApplication) getApplication()).appComponent;
    ConsentListener consentListener = new ConsentListener();
    consentListener.activity = this;
    // This ConsentListener gets the activity through its field, unlike the two created later
    // through the constructor.
    splashPresenter = new ImageLoadCallback(consentListener, appContainer);
    // Fails fast if the component cannot supply the application or a context.
    Preconditions.checkNotNull((StardroidApplication) ((Provider) appContainer.applicationProvider).get());
    Preconditions.checkNotNull(appContainer.provideContext());
    FragmentManager mainFragmentManager = (FragmentManager) ((Provider) splashPresenter.payload).get();
    splashHelper = new ThreadPoolHolder(15);

    // Firebase logic
    FirebaseDatabase.getInstance().getReference().child("BountyApps");

    if(NetworkUtil.isConnected(this)) {
      ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
      // Marks the user as not under the age of consent for this request.
      paramsBuilder.underAgeOfConsent = false;
      ConsentRequestParameters params = new ConsentRequestParameters(paramsBuilder);

      consentInfo = UserMessagingPlatform.getConsentInformation(this);
      consentInfo.requestConsentInfoUpdate(this, params, new ConsentListener(this), new ConsentListener(this));
    } else {
      startSplashTask();
    }

  }
}
