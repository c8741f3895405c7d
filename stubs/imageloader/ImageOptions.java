// Stand-in for Universal Image Loader's display options.
package imageloader;

import android.graphics.BitmapFactory;

public final class ImageOptions {
    public boolean cacheInMemory;
    public boolean cacheOnDisk;
    // Turns the picture upright by its EXIF orientation.
    public boolean considerExifParams;
    public BitmapFactory.Options decodingOptions = new BitmapFactory.Options();

    public ImageOptions() {
    }

    public ImageOptions(ImageOptions from) {
        cacheInMemory = from.cacheInMemory;
        cacheOnDisk = from.cacheOnDisk;
        considerExifParams = from.considerExifParams;
        decodingOptions.inPreferredConfig = from.decodingOptions.inPreferredConfig;
        decodingOptions.inSampleSize = from.decodingOptions.inSampleSize;
    }
}
