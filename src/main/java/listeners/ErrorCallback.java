/*
 * Turns download progress into text on one of two picture screens, chosen by kind. Kind 15 writes
 * only the full-screen caption. Any other kind updates the picture of the day's loading text and,
 * when the size is known, its progress bar.
 */
package listeners;

import android.view.View;

import com.drameto.sky.view.sky.app.FullScreenPictureOfTheDayActivity;
import com.drameto.sky.view.sky.app.PictureOfTheDayActivity;

import images.ProgressListener;

/**
 * Download progress of a picture: kind 15 on the full-screen viewer, kind 16 on the picture of the day.
 */
public final class ErrorCallback implements ProgressListener {
    public final Object activity;
    public final int kind;

    public ErrorCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProgressUpdate(String url, View view, int current, int total) {
        // With a known total this is a percentage: 512 of 2048 bytes gives 25%. Otherwise it shows
        // kilobytes so far: 5000 bytes gives 4 KB. The long multiply keeps current × 100 within
        // range.
        String text = total > 0 ? current * 100L / total + "%" : current / 1024 + " KB";
        if (kind == 15) {
            ((FullScreenPictureOfTheDayActivity) activity).captionView.setText(text);
            return;
        }
        PictureOfTheDayActivity a = (PictureOfTheDayActivity) activity;
        a.loadingTextView.setText(text);
        if (total > 0) {
            a.loadingProgress.setVisibility(View.VISIBLE);
            a.loadingProgress.setProgress((int) (current * 100L / total));
        }
    }
}
