/*
 * Closes the loading dialog of the PictureOfTheDayActivity stored directly as the callback's
 * payload, whatever the index.
 */
package app.ui;

import com.drameto.sky.view.sky.app.PictureOfTheDayActivity;

import image.callback.ImageLoadCallback;

public final class DismissPictureDialogRunnable implements Runnable {
  public final int index;
  public final ImageLoadCallback owner;

  public DismissPictureDialogRunnable(ImageLoadCallback imageLoadCallback, int i) {
    this.index = i;
    this.owner = imageLoadCallback;
  }

  @Override
  public final void run() {
    switch (this.index) {
      case 0:
        // The payload itself is cast here, so it must be the activity and not an ActivityRef
        // wrapping it.
        PictureOfTheDayActivity pictureOfTheDayActivity = (PictureOfTheDayActivity) this.owner.payload;
        // Dismissing only while the dialog is showing lets this runnable be posted more than once.
        if (pictureOfTheDayActivity.loadingDialog.isShowing()) {
          pictureOfTheDayActivity.loadingDialog.dismiss();
          return;
        }
        return;
      default:
        PictureOfTheDayActivity pictureOfTheDayActivity2 = (PictureOfTheDayActivity) this.owner.payload;
        if (pictureOfTheDayActivity2.loadingDialog.isShowing()) {
          pictureOfTheDayActivity2.loadingDialog.dismiss();
          return;
        }
        return;
    }
  }
}
