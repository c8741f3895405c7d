// Stand-in for the OneSignal push SDK: initialising registers nothing and receives nothing.
package com.onesignal.internal;

import android.content.Context;

public final class OneSignalImp {
    public void initWithContext(Context context, String appId) {
    }
}
