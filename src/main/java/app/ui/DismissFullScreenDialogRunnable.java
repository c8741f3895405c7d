/*
 * Closes the dialog of the FullScreenPictureOfTheDayActivity held as the callback's payload; both
 * index values follow the same path.
 */
package app.ui;

import com.drameto.sky.view.sky.app.FullScreenPictureOfTheDayActivity;

import image.callback.ImageLoadCallback;

/**
 * A runnable that closes the loading dialog if it is showing.
 */
public final class DismissFullScreenDialogRunnable implements Runnable {
  public final int index;
  public final ImageLoadCallback owner;

  public DismissFullScreenDialogRunnable(ImageLoadCallback imageLoadCallback, int i) {
    this.index = i;
    this.owner = imageLoadCallback;
  }

  @Override
  public final void run() {
    switch (this.index) {
      case 0:
        // The payload must be a FullScreenPictureOfTheDayActivity, otherwise the cast throws
        // ClassCastException.
        FullScreenPictureOfTheDayActivity fullScreenPictureOfTheDayActivity = (FullScreenPictureOfTheDayActivity) this.owner.payload;
        // Checking isShowing first means a repeated run does nothing, rather than dismissing a
        // dialog that is already closed.
        if (fullScreenPictureOfTheDayActivity.dialog.isShowing()) {
          fullScreenPictureOfTheDayActivity.dialog.dismiss();
          return;
        }
        return;
      default:
        FullScreenPictureOfTheDayActivity fullScreenPictureOfTheDayActivity2 = (FullScreenPictureOfTheDayActivity) this.owner.payload;
        if (fullScreenPictureOfTheDayActivity2.dialog.isShowing()) {
          fullScreenPictureOfTheDayActivity2.dialog.dismiss();
          return;
        }
        return;
    }
  }
}
