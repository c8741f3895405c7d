/*
 * Runs after the user closes an interstitial. It opens the screen saved in pendingPosition and
 * drops the used ad. When the network is up, it loads a replacement whose load callback stores the
 * new ad and attaches a fresh instance of this class, which repeats the cycle.
 */
package app.ui;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.drameto.sky.view.sky.app.MainActivity;

public final class InterstitialDismissCallback extends FullScreenContentCallback {
  public final InterstitialLoadCallback loader;

  public InterstitialDismissCallback(InterstitialLoadCallback interstitialLoadCallback) {
    this.loader = interstitialLoadCallback;
  }

  @Override
  public final void onAdDismissedFullScreenContent() {
    InterstitialLoadCallback interstitialLoadCallback = this.loader;
    MainActivity mainActivity = interstitialLoadCallback.activity;
    mainActivity.openActivity(mainActivity.pendingPosition);
    MainActivity mainActivity2 = interstitialLoadCallback.activity;
    // The field stays null while offline, or until the new load succeeds.
    mainActivity2.interstitialAd = null;
    if (util.NetworkUtil.isConnected(mainActivity2)) {
      InterstitialAd.load(mainActivity2, "", new AdRequest.Builder().build(), new InterstitialLoadCallback(mainActivity2));
    }
  }
}
