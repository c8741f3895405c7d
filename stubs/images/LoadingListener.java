// Stand-in for the image loader's loading listener; every call comes on the main thread.
package images;

import android.graphics.Bitmap;

import common.ValueHolder;

public interface LoadingListener {
    void onLoadStarted();

    void onResourceReady(Bitmap bitmap);

    // failure.value holds the Throwable.
    void onLoadFailed(ValueHolder failure);

    void onLoadCancelled();
}
