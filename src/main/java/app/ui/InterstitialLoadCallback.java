/*
 * Records the outcome of an interstitial load on the main activity: the ad on success and null on
 * failure.
 */
package app.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.drameto.sky.view.sky.app.MainActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
  public final MainActivity activity;

  public InterstitialLoadCallback(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
    this.activity.interstitialAd = null;
  }

  @Override
  public final void onAdLoaded(InterstitialAd interstitialAd) {
    this.activity.interstitialAd = interstitialAd;
    // Attaching the dismiss callback here is what opens the pending screen and starts the next
    // load once this ad is closed.
    interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this));
  }
}
