/*
 * Click handler for the three time player speed buttons, chosen by listenerId. Id 0 steps the
 * speed index down, id 1 jumps to the paused index, and any other value steps it up. Each change
 * is made while holding the TimePlayer's lock. The speed label is then set from the resulting
 * SPEEDS entry.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.drameto.sky.view.sky.app.activities.DynamicStarMapActivity;

import timetravel.Speed;
import timetravel.TimePlayer;

public final class SpeedClickListener implements View.OnClickListener {
    public final int listenerId;
    public final DynamicStarMapActivity activity;
    public final TextView speedLabel;

    public SpeedClickListener(DynamicStarMapActivity dynamicStarMapActivity, TextView textView, int listenerId) {
        this.listenerId = listenerId;
        this.activity = dynamicStarMapActivity;
        this.speedLabel = textView;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = this.speedLabel;
        DynamicStarMapActivity dynamicStarMapActivity = this.activity;
        switch (listenerId) {
            case 0:
                Log.d(DynamicStarMapActivity.TAG, "Heard time player play backwards click.");
                TimePlayer timePlayer = dynamicStarMapActivity.controller.timePlayer;
                synchronized (timePlayer) {
                    // The lower bound is 0; at index 0 the click only logs and the index stays.
                    // For example, index 3 becomes 2.
                    if (timePlayer.speedIndex > 0) {
                        Log.d(TimePlayer.TAG, "Decelerating speed to: " + TimePlayer.SPEEDS[timePlayer.speedIndex]);
                        timePlayer.speedIndex = timePlayer.speedIndex - 1;
                    } else {
                        Log.d(TimePlayer.TAG, "Already at maximum backwards speed");
                    }
                }
                // speedIndex is read again after the lock is released, so the label shows whatever
                // index is current at that moment.
                textView.setText(TimePlayer.SPEEDS[dynamicStarMapActivity.controller.timePlayer.speedIndex].labelRes);
                return;
            case 1:
                Log.d(DynamicStarMapActivity.TAG, "Heard time player play stop click.");
                TimePlayer timePlayer2 = dynamicStarMapActivity.controller.timePlayer;
                synchronized (timePlayer2) {
                    Log.d(TimePlayer.TAG, "Pausing time");
                    // PAUSED_INDEX is a fixed slot in SPEEDS, so stop sets the index directly
                    // instead of stepping toward it.
                    timePlayer2.speedIndex = TimePlayer.PAUSED_INDEX;
                }
                textView.setText(TimePlayer.SPEEDS[dynamicStarMapActivity.controller.timePlayer.speedIndex].labelRes);
                return;
            default:
                Log.d(DynamicStarMapActivity.TAG, "Heard time player play forwards click.");
                TimePlayer timePlayer3 = dynamicStarMapActivity.controller.timePlayer;
                synchronized (timePlayer3) {
                    int currentIndex = timePlayer3.speedIndex;
                    Speed[] speeds = TimePlayer.SPEEDS;
                    // The upper bound is index 12, so SPEEDS must hold at least 13 entries for the
                    // label lookup; at 12 the click only logs. For example, index 11 becomes 12.
                    if (currentIndex < 12) {
                        Log.d(TimePlayer.TAG, "Accelerating speed to: " + speeds[timePlayer3.speedIndex]);
                        timePlayer3.speedIndex = timePlayer3.speedIndex + 1;
                    } else {
                        Log.d(TimePlayer.TAG, "Already at max forward speed");
                    }
                }
                textView.setText(TimePlayer.SPEEDS[dynamicStarMapActivity.controller.timePlayer.speedIndex].labelRes);
                return;
        }
    }
}
