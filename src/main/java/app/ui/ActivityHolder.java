/*
 * Holds the DynamicStarMapActivity that ModuleProvider reads to build each dependency, plus a log
 * tag.
 */
package app.ui;

import com.drameto.sky.view.sky.app.activities.DynamicStarMapActivity;

public final class ActivityHolder {
    public static final String TAG = util.LogTag.of(ActivityHolder.class);
    public DynamicStarMapActivity activity;
}
