/*
 * A single shared, stateless transformation that returns the resource it receives and writes
 * nothing into the cache-key digest.
 */
package app.display;

import load.Transformation;

import resource.Resource;

import com.bumptech.glide.GlideContext;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final Resource transform(GlideContext glideContext, Resource resource, int width, int height) {
        // Width and height are ignored, so the output is the input for any target size.
        return resource;
    }
}
