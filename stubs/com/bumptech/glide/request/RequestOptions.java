// Stand-in for Glide's RequestOptions: the disk-cache choice and the scaling of a load.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.GlideContext;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import load.Transformation;

import resource.Resource;

public class RequestOptions<T extends RequestOptions<T>> {
    public DiskCacheStrategy diskCache = DiskCacheStrategy.NONE;
    public Transformation transformation;

    public T diskCacheStrategy(DiskCacheStrategy policy) {
        diskCache = policy;
        return (T) this;
    }

    // Loads here never animate, so there is nothing to switch off.
    public T dontAnimate() {
        return (T) this;
    }

    public T centerCrop() {
        transformation = new Scale(true);
        return (T) this;
    }

    public T fitCenter() {
        transformation = new Scale(false);
        return (T) this;
    }

    public T apply(RequestOptions other) {
        // Copied even when other never set it, whereas Glide's apply takes only the options set on
        // other.
        diskCache = other.diskCache;
        if (other.transformation != null) {
            transformation = other.transformation;
        }
        return (T) this;
    }

    /**
     * Scales to fill the size and crops the middle (crop), or scales to fit inside it.
     */
    public static final class Scale implements Transformation {
        public final boolean crop;

        public Scale(boolean crop) {
            this.crop = crop;
        }

        @Override
        public void updateDigest(MessageDigest messageDigest) {
            // One byte per mode, where Glide's CenterCrop and FitCenter feed their class-name ID
            // bytes and define equals, which Scale lacks.
            messageDigest.update((byte) (crop ? 1 : 2));
        }

        @Override
        public Resource transform(GlideContext glideContext, Resource resource, int width, int height) {
            Bitmap bitmap = (Bitmap) resource.get();
            float sx = (float) width / bitmap.getWidth();
            float sy = (float) height / bitmap.getHeight();
            float scale = crop ? Math.max(sx, sy) : Math.min(sx, sy);
            int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
            int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
            if (crop) {
                scaled = Bitmap.createBitmap(scaled, (w - Math.min(w, width)) / 2, (h - Math.min(h, height)) / 2, Math.min(w, width), Math.min(h, height));
            }
            return new Resource(scaled);
        }
    }
}
