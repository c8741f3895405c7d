/*
 * Supplies dependency-injection objects from one ImageLoadCallback, with providerId, fixed at
 * construction, choosing the branch on every get().
 */
package app.ui;

import android.os.Handler;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import image.callback.ImageLoadCallback;

import com.drameto.sky.view.sky.app.activities.DiagnosticActivity;

/**
 * Id 0 returns the callback's payload as DiagnosticActivity. Any other id returns a new Handler.
 */
public final class DiagnosticProvider implements Provider {
    public final int providerId;
    public final ImageLoadCallback owner;

    public DiagnosticProvider(ImageLoadCallback imageLoadCallback, int providerId) {
        this.providerId = providerId;
        this.owner = imageLoadCallback;
    }

    @Override
    public final Object get() {
        ImageLoadCallback imageLoadCallback = this.owner;
        switch (providerId) {
            case 0:
                // Throws ClassCastException if payload holds another type.
                DiagnosticActivity diagnosticActivity = (DiagnosticActivity) imageLoadCallback.payload;
                // Throws NullPointerException when payload is null, so this provider never returns
                // null.
                Preconditions.checkNotNullFromProvides(diagnosticActivity);
                return diagnosticActivity;
            default:
                // Only forces a null check on owner, since the Handler does not use it.
                imageLoadCallback.getClass();
                // A new Handler is made on each call and bound to the calling thread's Looper, and
                // it throws if that thread has none.
                return new Handler();
        }
    }
}
