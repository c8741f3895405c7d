// Stand-in for the image loader's logger.
package logging;

import android.util.Log;

public final class Logger {
    public static void log(Throwable t) {
        Log.e("ImageLoader", String.valueOf(t.getMessage()), t);
    }
}
