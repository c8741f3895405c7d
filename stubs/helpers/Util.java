// Stand-in for Universal Image Loader's L logger (logError, log) and Glide's MediaStoreUtil.isMediaStoreUri.
package helpers;

import android.net.Uri;
import android.util.Log;

/**
 * Always logs, unlike the library's logger, which can be disabled.
 */
public final class Util {
    public static void logError(Throwable t) {
        Log.e("ImageLoader", String.valueOf(t.getMessage()), t);
    }

    public static void log(int priority, Throwable t, String message) {
        Log.println(priority, "ImageLoader", t == null ? message : message + "\n" + Log.getStackTraceString(t));
    }

    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
}
