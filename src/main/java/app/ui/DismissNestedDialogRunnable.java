/*
 * Closes the loading dialog of a PictureOfTheDayActivity reached through the callback's payload,
 * which is an ActivityRef; every index runs the same steps.
 */
package app.ui;

import com.drameto.sky.view.sky.app.PictureOfTheDayActivity;

import image.callback.ImageLoadCallback;
import loader.ActivityRef;

public final class DismissNestedDialogRunnable implements Runnable {
  public final int index;
  public final ImageLoadCallback owner;

  public DismissNestedDialogRunnable(ImageLoadCallback imageLoadCallback, int i) {
    this.index = i;
    this.owner = imageLoadCallback;
  }

  @Override
  public final void run() {
    switch (this.index) {
      case 0:
        // Two casts apply here: the payload must be an ActivityRef and its activity a
        // PictureOfTheDayActivity, or a ClassCastException is thrown.
        PictureOfTheDayActivity pictureOfTheDayActivity = (PictureOfTheDayActivity) ((ActivityRef) this.owner.payload).activity;
        // A dialog that is already closed is left alone, so running this more than once is
        // harmless.
        if (pictureOfTheDayActivity.loadingDialog.isShowing()) {
          pictureOfTheDayActivity.loadingDialog.dismiss();
          return;
        }
        return;
      default:
        PictureOfTheDayActivity pictureOfTheDayActivity2 = (PictureOfTheDayActivity) ((ActivityRef) this.owner.payload).activity;
        if (pictureOfTheDayActivity2.loadingDialog.isShowing()) {
          pictureOfTheDayActivity2.loadingDialog.dismiss();
          return;
        }
        return;
    }
  }
}
