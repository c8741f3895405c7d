// Stand-in for Glide's RequestManager: starts loads and drops their results once its Activity is destroyed.
package com.bumptech.glide;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RequestManager {
    public final GlideContext glideContext;
    public final Lifecycle lifecycle;
    public volatile boolean destroyed;

    public RequestManager(GlideContext glideContext, Activity activity) {
        this.glideContext = glideContext;
        this.lifecycle = new Lifecycle(activity);
        lifecycle.addListener(this);
    }

    public RequestBuilder<Drawable> load(String url) {
        RequestBuilder<Drawable> builder = new RequestBuilder<>(this);
        builder.model = url;
        return builder;
    }

    /**
     * Stand-in for Glide's activity lifecycle: tells its managers when the Activity is destroyed.
     */
    public static final class Lifecycle implements Application.ActivityLifecycleCallbacks {
        public final Activity activity;
        public final List<RequestManager> listeners = new CopyOnWriteArrayList<>();

        public Lifecycle(Activity activity) {
            this.activity = activity;
            if (activity != null) {
                activity.getApplication().registerActivityLifecycleCallbacks(this);
            }
        }

        public void addListener(RequestManager manager) {
            if (!listeners.contains(manager)) {
                listeners.add(manager);
            }
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a == activity) {
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                for (RequestManager manager : listeners) {
                    // Only a flag here; Glide's onDestroy also clears the manager's targets and
                    // requests and removes it from its lifecycle.
                    manager.destroyed = true;
                }
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle state) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        /**
         * Empty in this stub, while Glide pauses a manager's requests on stop and resumes them on
         * start.
         */
        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle state) {
        }
    }
}
