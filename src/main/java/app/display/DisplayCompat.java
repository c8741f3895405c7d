package app.display;

import android.media.AudioManager;
import android.view.DisplayCutout;
import android.view.WindowManager;

public abstract class DisplayCompat {
    public static int getMinVolume(AudioManager manager) {
        // Stream type 3 is AudioManager.STREAM_MUSIC, so only that stream's minimum is returned.
        return manager.getStreamMinVolume(3);
    }

    public static void readSafeInsetBottom(DisplayCutout cutout) {
        cutout.getSafeInsetBottom();
    }

    public static void setCutoutMode(WindowManager.LayoutParams wl, int mode) {
        wl.layoutInDisplayCutoutMode = mode;
    }
}
