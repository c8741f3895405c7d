/*
 * Runs one of two UI actions on a PictureOfTheDayActivity, chosen by the index given at
 * construction. Index 0 builds a fresh adaptive banner, makes it the only child of the ad
 * container, sizes it to the available width and requests an ad. Any other index closes the
 * loading dialog if it is showing.
 */
package app.ui;

import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.drameto.sky.view.sky.app.PictureOfTheDayActivity;

public final class BannerAdRunnable implements Runnable {
  public final int index;
  public final PictureOfTheDayActivity activity;

  public BannerAdRunnable(PictureOfTheDayActivity pictureOfTheDayActivity, int i) {
    this.index = i;
    this.activity = pictureOfTheDayActivity;
  }

  @Override
  public final void run() {
    switch (this.index) {
      case 0:
        this.activity.getClass();
        AdView adView = new AdView(this.activity);
        this.activity.adView = adView;
        this.activity.adView.setAdUnitId("");
        // Clearing the container first keeps a single banner in it even if this runs again.
        this.activity.adContainer.removeAllViews();
        this.activity.adContainer.addView(this.activity.adView);
        Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float f = displayMetrics.density;
        float width = this.activity.adContainer.getWidth();
        // Fall back to the screen width before the container has been laid out
        if (width == 0.0f) {
          width = displayMetrics.widthPixels;
        }
        // The adaptive size API takes density-independent width: 1080 px at density 2.75 gives
        // 392.7, which is truncated to 392 dp.
        this.activity.adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.activity, (int) (width / f)));
        this.activity.adView.loadAd(new AdRequest.Builder().build());
        return;
      default:
        if (this.activity.loadingDialog.isShowing()) {
          this.activity.loadingDialog.dismiss();
          return;
        }
        return;
    }
  }
}
