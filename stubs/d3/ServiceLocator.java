// Stand-in for the push SDK's service locator: lazily holds the (inert) push implementation.
package d3;

import com.onesignal.internal.OneSignalImp;

/**
 * Holds the push service's implementation, made on first use.
 */
public final class ServiceLocator {
    public static final ServiceLocator lazyImpl = new ServiceLocator();
    private OneSignalImp impl;

    public synchronized Object getValue() {
        if (impl == null) {
            impl = new OneSignalImp();
        }
        return impl;
    }
}
