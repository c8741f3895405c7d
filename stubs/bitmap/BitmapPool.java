// Stand-in for Glide's BitmapPool.
package bitmap;

import android.graphics.Bitmap;

public interface BitmapPool {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    // Like createBitmap, but the pixels need not be cleared.
    Bitmap createBitmapCopy(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);

    void onCacheClear();

    void onCacheSize(int level);
}
