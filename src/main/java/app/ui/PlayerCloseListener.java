/*
 * Click handler for the star map activity. Id 0 forwards to handleButtonClick. Any other id leaves
 * time travel: it may play a return sound, shows and animates a flash view, and resets the
 * controller's transition to run from the current displayed time for about 2500 ms. It then shows
 * a toast and hides the time player.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.drameto.sky.view.sky.app.activities.DynamicStarMapActivity;

import timetravel.TimeTransition;

public final class PlayerCloseListener implements View.OnClickListener {
    public final int listenerId;
    public final DynamicStarMapActivity activity;

    public PlayerCloseListener(DynamicStarMapActivity dynamicStarMapActivity, int listenerId) {
        this.listenerId = listenerId;
        this.activity = dynamicStarMapActivity;
    }

    @Override
    public final void onClick(View view) {
        DynamicStarMapActivity dynamicStarMapActivity = this.activity;
        switch (listenerId) {
            case 0:
                dynamicStarMapActivity.handleButtonClick();
                return;
            default:
                String logTag = DynamicStarMapActivity.TAG;
                Log.d(logTag, "Heard time player close click.");
                // The sound plays unless the sound_effects preference is false; a missing
                // preference counts as true.
                if (dynamicStarMapActivity.preferences.getBoolean("sound_effects", true)) {
                    try {
                        dynamicStarMapActivity.returnTimeTravelSound.start();
                    } catch (IllegalStateException | NullPointerException exception) {
                        Log.e(logTag, "Exception trying to play return time travel sound", exception);
                    }
                }
                View findViewById = dynamicStarMapActivity.findViewById(2131362461);
                findViewById.setVisibility(View.VISIBLE);
                findViewById.startAnimation(dynamicStarMapActivity.timeTravelAnimation);
                TimeTransition transition = dynamicStarMapActivity.controller.transition;
                transition.startTime = transition.currentTime();
                // The end is computed before transitionStart reads the clock again, so end minus
                // start can come out slightly below 2500 ms.
                transition.transitionEnd = transition.clock.now() + 2500;
                transition.mode = 2;
                transition.direction = 1;
                transition.transitionStart = transition.clock.now();
                Toast.makeText(dynamicStarMapActivity, 2131952317, Toast.LENGTH_SHORT).show();
                Log.d(logTag, "Leaving Time Travel mode.");
                dynamicStarMapActivity.timePlayerView.setVisibility(View.GONE);
                return;
        }
    }
}
