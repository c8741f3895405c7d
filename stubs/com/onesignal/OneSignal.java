// Stand-in for the push SDK's entry point: lazily holds the (inert) push implementation.
package com.onesignal;

import com.onesignal.internal.OneSignalImp;

/**
 * Holds the push service's implementation, made on first use.
 */
public final class OneSignal {
    public static final OneSignal lazyImpl = new OneSignal();
    private OneSignalImp impl;

    public synchronized Object getValue() {
        if (impl == null) {
            impl = new OneSignalImp();
        }
        return impl;
    }
}
