// Stand-in for AndroidX ContextCompat's system service lookup.
package compat;

import android.content.Context;

public final class ServiceLocator {
    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }
}
