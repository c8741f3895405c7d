/*
 * Static wrappers that each make one platform call: reading the music stream's minimum volume,
 * querying a cutout's bottom safe inset, and setting a window's cutout layout mode.
 */
package app.display;

import android.media.AudioManager;
import android.view.DisplayCutout;
import android.view.WindowManager;

public abstract class DisplayCompat {
    public static int getMinVolume(AudioManager manager) {
        return manager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static void readSafeInsetBottom(DisplayCutout cutout) {
        cutout.getSafeInsetBottom();
    }

    public static void setCutoutMode(WindowManager.LayoutParams wl, int mode) {
        wl.layoutInDisplayCutoutMode = mode;
    }
}
