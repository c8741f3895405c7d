/*
 * Performs one of two UI actions on the PictureOfTheDayActivity held by an ActivityRef. Index 0
 * shows a long toast about a socket timeout, and any other index closes the loading dialog if it
 * is showing.
 */
package app.ui;

import android.widget.Toast;

import com.drameto.sky.view.sky.app.PictureOfTheDayActivity;

import loader.ActivityRef;

public final class SocketTimeoutRunnable implements Runnable {
  public final int index;
  public final ActivityRef holder;

  public SocketTimeoutRunnable(ActivityRef activityRef, int i) {
    this.index = i;
    this.holder = activityRef;
  }

  @Override
  public final void run() {
    switch (this.index) {
      case 0:
        Toast.makeText(((PictureOfTheDayActivity) this.holder.activity).getApplicationContext(), "Socket Time Out! Try Again and Check you Internet!", Toast.LENGTH_LONG).show();
        return;
      default:
        // Both branches cast holder.activity, which must be a PictureOfTheDayActivity.
        PictureOfTheDayActivity pictureOfTheDayActivity = (PictureOfTheDayActivity) this.holder.activity;
        if (pictureOfTheDayActivity.loadingDialog.isShowing()) {
          pictureOfTheDayActivity.loadingDialog.dismiss();
          return;
        }
        return;
    }
  }
}
