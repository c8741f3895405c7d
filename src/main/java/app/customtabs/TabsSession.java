/*
 * Immutable record of one accepted session: the service binder, the callback stub registered with
 * it, and the component name taken from the opening connection.
 */
package app.customtabs;

import android.app.PendingIntent;
import android.content.ComponentName;

import aidl.CallbackStub;
import aidl.ServiceBinder;

public final class TabsSession {
    public final CallbackStub callback;
    public final PendingIntent pendingIntent;
    public final ComponentName componentName;
    public final ServiceBinder service;

    public TabsSession(ServiceBinder serviceBinder, SessionCallbackStub sessionCallbackStub, ComponentName componentName) {
        this.service = serviceBinder;
        // This is the same stub the service received in the open transaction.
        this.callback = sessionCallbackStub;
        this.componentName = componentName;
        this.pendingIntent = null;
    }
}
