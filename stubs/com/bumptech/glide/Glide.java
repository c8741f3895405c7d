// Stand-in for Glide's entry point.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public final class Glide {
    // Loads started from an Activity stop delivering once it is destroyed.
    public static RequestManager with(Context context) {
        return new RequestManager(new GlideContext(context), context instanceof Activity ? (Activity) context : null);
    }
}
