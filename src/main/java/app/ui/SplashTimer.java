/*
 * Splash countdown of 3000 ms in 1000 ms steps. Ticks do nothing. On finish it opens MainActivity
 * and finishes the splash activity, so Back does not return to it.
 */
package app.ui;

import android.content.Intent;
import android.os.CountDownTimer;

import com.drameto.sky.view.sky.app.MainActivity;
import com.drameto.sky.view.sky.app.activities.SplashScreenActivity;

public final class SplashTimer extends CountDownTimer {
    public final SplashScreenActivity activity;

    public SplashTimer(SplashScreenActivity splashScreenActivity) {
        super(3000L, 1000L);
        this.activity = splashScreenActivity;
    }

    @Override
    public final void onFinish() {
        SplashScreenActivity splashScreenActivity = this.activity;
        // getClass() only throws if splashHelper is null; its value is unused.
        splashScreenActivity.splashHelper.getClass();
        Intent intent = new Intent(splashScreenActivity, MainActivity.class);
        splashScreenActivity.startActivity(intent);
        splashScreenActivity.finish();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
