/*
 * Runnable that refreshes the star map's clock labels and reposts itself on the activity's handler
 * every second once started. Each run reads the time model's clock and shows it as date, era, time
 * and zone. It then picks one of two status strings by whether that time is ahead of the device
 * clock, and shows the current playback speed label.
 */
package app.ui;

import android.widget.TextView;

import com.drameto.sky.view.sky.app.activities.DynamicStarMapActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import timetravel.TimeModel;
import timetravel.TimePlayer;

public final class ClockTicker implements Runnable {
    public final DynamicStarMapActivity activity;
    public final TextView dateLabel;
    public final TextView statusLabel;
    public final TextView timeLabel;
    public final SimpleDateFormat dateFormat;
    /**
     * The same Date is reused across ticks; run sets its time instead of allocating a new one.
     */
    public final Date date;

    public ClockTicker(DynamicStarMapActivity dynamicStarMapActivity) {
        this.activity = dynamicStarMapActivity;
        this.dateLabel = dynamicStarMapActivity.findViewById(2131362410);
        this.statusLabel = dynamicStarMapActivity.findViewById(2131362409);
        this.timeLabel = dynamicStarMapActivity.findViewById(2131362408);
        this.dateFormat = new SimpleDateFormat("yyyy.MM.dd G  HH:mm:ss z");
        this.date = new Date();
    }

    @Override
    public final void run() {
        DynamicStarMapActivity dynamicStarMapActivity = this.activity;
        long time = ((TimeModel) dynamicStarMapActivity.timeModel).clock.now();
        this.date.setTime(time);
        this.dateLabel.setText(this.dateFormat.format(this.date));
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = this.statusLabel;
        // A time strictly later than device time picks the first string; an equal or earlier time
        // picks the second.
        if (time > currentTimeMillis) {
            textView.setText(2131952322);
        } else {
            textView.setText(2131952323);
        }
        this.timeLabel.setText(TimePlayer.SPEEDS[dynamicStarMapActivity.controller.timePlayer.speedIndex].labelRes);
        // Refresh once per second.
        dynamicStarMapActivity.handler.postDelayed(this, 1000);
    }
}
