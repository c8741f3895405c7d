/*
 * Holds a target and a kind code. run acts only for kind 21, where the target must be a
 * MainActivity. Each run builds a new banner and replaces whatever the activity's container held.
 */
package app.ui;

import android.util.DisplayMetrics;

import com.drameto.sky.view.sky.app.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Posted ad work; kind 21 puts the home screen's banner into its container and loads it.
 */
public final class AdLoadRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public AdLoadRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 21) {
            return;
        }
        MainActivity activity = (MainActivity) target;
        activity.bannerAd = new AdView(activity);
        activity.bannerAd.setAdUnitId("");
        // Removing the old views first leaves the new banner as the container's only child.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.bannerAd);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float width = activity.adContainer.getWidth();
        // Before layout the container's width is 0, so the screen width in pixels is used instead.
        if (width == 0f) {
            width = metrics.widthPixels;
        }
        // The adaptive size takes the width in dp, which is pixels divided by density. Example:
        // 1080 px at density 3 gives 360.
        activity.bannerAd.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / metrics.density)));
        activity.bannerAd.loadAd(new AdRequest.Builder().build());
    }
}
