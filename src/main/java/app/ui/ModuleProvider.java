/*
 * Builds objects on demand from the held activity: the activity itself, its fragment manager, a
 * new Handler, new dialog fragments, two MediaPlayer sounds and a flash animation. Values taken
 * from the activity fail fast through checkNotNullFromProvides if null. The getClass() calls on
 * the holder throw if the holder itself is null.
 */
package app.ui;

import android.app.FragmentManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import dagger.internal.Preconditions;
import dagger.internal.Provider;


/**
 * One Provider class stands for many dependencies. providerId picks the object get() returns, and
 * ServiceContainer fixes each id.
 */
public final class ModuleProvider implements Provider {
    public final int providerId;
    public final ActivityHolder module;

    public ModuleProvider(ActivityHolder activityHolder, int providerId) {
        this.providerId = providerId;
        this.module = activityHolder;
    }

    @Override
    public final Object get() {
        ActivityHolder activityHolder = this.module;
        switch (providerId) {
            // Ids 0, 1 and 2 each return the same activity object.
            case 0:
                return Preconditions.checkNotNullFromProvides(activityHolder.activity);
            case 1:
                return Preconditions.checkNotNullFromProvides(activityHolder.activity);
            case 2:
                return Preconditions.checkNotNullFromProvides(activityHolder.activity);
            case 3:
                FragmentManager fragmentManager = activityHolder.activity.getFragmentManager();
                Preconditions.checkNotNullFromProvides(fragmentManager);
                return fragmentManager;
            // Cases 4 to 7 and 9 build a new object on each get(), so repeated calls never share
            // one.
            case 4:
                // The result is discarded; the call only throws NullPointerException when the
                // holder is null.
                activityHolder.getClass();
                return new Handler();
            case 5:
                activityHolder.getClass();
                return new dialogs.DataDialogFragment(0);
            case 6:
                activityHolder.getClass();
                return new dialogs.InfoDialogFragment(0);
            case 7:
                activityHolder.getClass();
                return new dialogs.DetailDialogFragment(0);
            case 8:
                // MediaPlayer.create returns null when creation fails, and
                // checkNotNullFromProvides turns that into an exception instead of a null result.
                MediaPlayer clickSound = MediaPlayer.create(activityHolder.activity, 2131886083);
                Preconditions.checkNotNullFromProvides(clickSound);
                return clickSound;
            case 9:
                activityHolder.getClass();
                return new dialogs.TimerDialogFragment(0);
            case 10:
                Animation loadAnimation = AnimationUtils.loadAnimation(activityHolder.activity, com.drameto.sky.view.sky.app.R.anim.time_travel_flash);
                Preconditions.checkNotNullFromProvides(loadAnimation);
                return loadAnimation;
            // Any id above 10, or below 0, lands here and returns the second sound.
            default:
                MediaPlayer alertSound = MediaPlayer.create(activityHolder.activity, 2131886082);
                Preconditions.checkNotNullFromProvides(alertSound);
                return alertSound;
        }
    }
}
