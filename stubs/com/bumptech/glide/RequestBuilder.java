// Stand-in for Glide's RequestBuilder: downloads through the image loader stand-in's engine,
// transforms for the view's size and sets the picture on the main thread.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import imageloader.ImageOptions;
import imageloader.Overlay;

import com.bumptech.glide.request.RequestOptions;

import resource.Resource;

public class RequestBuilder<R> extends RequestOptions<RequestBuilder<R>> {
    public final RequestManager manager;
    public String model;

    public RequestBuilder(RequestManager manager) {
        this.manager = manager;
    }

    public void into(ImageView view) {
        ImageOptions options = new ImageOptions();
        options.cacheInMemory = true;
        options.cacheOnDisk = diskCache == DiskCacheStrategy.ALL;
        Overlay loader = Overlay.getInstance();
        loader.executor.execute(() -> {
            Bitmap bitmap;
            try {
                bitmap = loader.fetch(manager.glideContext.context, model, options, null, view);
            } catch (Exception e) {
                Log.w("Glide", "Load failed for " + model, e);
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (manager.destroyed) {
                    return;
                }
                Resource resource = new Resource(bitmap);
                // The size is known once the view is laid out; before that the picture goes in as decoded.
                if (transformation != null && view.getWidth() > 0 && view.getHeight() > 0) {
                    resource = transformation.transform(manager.glideContext, resource, view.getWidth(), view.getHeight());
                }
                view.setImageBitmap((Bitmap) resource.get());
            });
        });
    }
}
