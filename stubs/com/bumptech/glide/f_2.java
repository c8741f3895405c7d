// Stand-in for Glide's GlideContext: the application context that loads run in.
package com.bumptech.glide;

import android.content.Context;

public final class f_2 {
    public final Context context;

    public f_2(Context context) {
        this.context = context.getApplicationContext();
    }
}
