/*
 * Shows each loaded app-open ad at once on the activity given at construction, then passes the ad
 * on to the base callback.
 */
package app.ui;

import android.app.Activity;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdCallback extends AppOpenAd.AppOpenAdLoadCallback {
  public final Activity activity;

  public AppOpenAdCallback(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAdLoaded(AppOpenAd appOpenAd) {
    appOpenAd.show(this.activity);
    super.onAdLoaded(appOpenAd);
  }
}
