// Stand-in for Universal Image Loader's ImageLoader: downloads over HTTP, keeps memory and disk
// copies, decodes and shows the picture. The Glide stand-in loads through it as well.
package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import common.ValueHolder;

import httpclient.HttpResponse;

import images.LoadingListener;
import images.ProgressListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.RemoteUrl;

public final class Overlay {
    private static final Overlay INSTANCE = new Overlay();
    public final ExecutorService executor = Executors.newFixedThreadPool(3);
    public final LruCache<String, Bitmap> memory = new LruCache<>(20);

    /**
     * Universal Image Loader throws until init is given a configuration; this stub is usable
     * straight away.
     */
    public static Overlay getInstance() {
        return INSTANCE;
    }

    // Starts at once; the bitmap is set on view and the listener told on the main thread.
    public void load(String url, ImageView view, ImageOptions options, LoadingListener listener, ProgressListener progress) {
        listener.onLoadStarted();
        Context context = view.getContext().getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        // Unlike the real loader, nothing here cancels an earlier load for the same view or checks
        // whether the view was reused, so onLoadCancelled is never called.
        executor.execute(() -> {
            try {
                Bitmap bitmap = fetch(context, url, options, progress, view);
                main.post(() -> {
                    view.setImageBitmap(bitmap);
                    listener.onResourceReady(bitmap);
                });
            } catch (Exception e) {
                main.post(() -> listener.onLoadFailed(new ValueHolder(e)));
            }
        });
    }

    // Runs off the main thread: memory copy, else disk copy, else a download.
    public Bitmap fetch(Context context, String url, ImageOptions options, ProgressListener progress, View view) throws IOException {
        // The memory key here is the url alone and LruCache counts entries (20 pictures), whereas
        // the real loader adds the target size to the key and limits its cache by bytes.
        Bitmap bitmap = options.cacheInMemory ? memory.get(url) : null;
        if (bitmap != null) {
            return bitmap;
        }
        File file = new File(context.getCacheDir(), "images/" + url.hashCode());
        byte[] data;
        if (options.cacheOnDisk && file.exists()) {
            data = Files.readAllBytes(file.toPath());
        } else {
            data = download(url, progress, view);
            if (options.cacheOnDisk) {
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), data);
            }
        }
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options.decodingOptions);
        if (bitmap == null) {
            throw new IOException("Image can't be decoded: " + url);
        }
        if (options.considerExifParams) {
            int orientation = new ExifInterface(new ByteArrayInputStream(data)).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            // Only rotations are handled; the real decoder also mirrors the flipped EXIF
            // orientations.
            int degrees = orientation == 6 ? 90 : orientation == 3 ? 180 : orientation == 8 ? 270 : 0;
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }
        if (options.cacheInMemory) {
            memory.put(url, bitmap);
        }
        return bitmap;
    }

    private static byte[] download(String url, ProgressListener progress, View view) throws IOException {
        HttpResponse response = new HttpUrlFetcher(new RemoteUrl(url), 20000).loadData();
        int total = (int) response.body.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Handler main = new Handler(Looper.getMainLooper());
        byte[] buffer = new byte[16384];
        try (InputStream in = response.body.stream) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                int current = out.size();
                if (progress != null) {
                    main.post(() -> progress.onProgressUpdate(url, view, current, total));
                }
            }
        }
        return out.toByteArray();
    }
}
