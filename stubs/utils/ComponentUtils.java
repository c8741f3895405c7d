// Stand-in for WorkManager's PackageManagerHelper.setComponentEnabled.
package utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.work.Logger;

public final class ComponentUtils {
    public static void setComponentEnabled(Context context, Class<?> klass, boolean enabled) {
        try {
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, klass),
                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
            Logger.get().debug("PackageManagerHelper", klass.getName() + " " + (enabled ? "enabled" : "disabled"));
        } catch (Exception e) {
            // The exception is folded into the message, where WorkManager passes it as the
            // throwable.
            Logger.get().debug("PackageManagerHelper", klass.getName() + " could not be " + (enabled ? "enabled" : "disabled") + ": " + e);
        }
    }
}
