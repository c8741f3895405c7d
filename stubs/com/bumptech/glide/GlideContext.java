// Stand-in for Glide's GlideContext: the application context that loads run in.
package com.bumptech.glide;

import android.content.Context;

public final class GlideContext {
    public final Context context;

    public GlideContext(Context context) {
        this.context = context.getApplicationContext();
    }
}
