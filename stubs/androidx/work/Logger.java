// Stand-in for WorkManager's Logger: get() gives the one logger, debug(tag, message) logs under "WM-" + tag.
package androidx.work;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d("WM-" + tag, message);
    }
}
