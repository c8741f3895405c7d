/*
 * Opens a session with a remote tabs service over Binder. openSession builds a callback binder,
 * sends it to the service in a raw transaction with code 3, and reads back an int saying whether
 * the service accepted it. If it was accepted, the service binder, callback and component name are
 * wrapped in a TabsSession. If it was refused, or a RemoteException occurs, the result is null.
 */
package app.customtabs;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import aidl.ServiceBinder;
import aidl.ServiceStub;
import aidl.TransactionCodes;

public abstract class TabsServiceConnection {
    /**
     * Every session opened here shares this binder; it must be a ServiceStub or openSession fails.
     */
    public final ServiceBinder service;
    public final ComponentName componentName;

    public TabsServiceConnection(ServiceBinder serviceBinder, ComponentName componentName) {
        this.service = serviceBinder;
        this.componentName = componentName;
    }

    // Registers a new callback with the service; returns null when the service refuses it or the call fails.
    public final TabsSession openSession() {
        SessionCallbackStub callback = new SessionCallbackStub();
        // Attaching the descriptor lets queryLocalInterface on this binder return the stub itself
        // to a caller in the same process.
        callback.attachInterface(callback, "android.support.customtabs.ICustomTabsCallback");
        new Handler(Looper.getMainLooper());
        ServiceBinder serviceBinder = this.service;
        boolean newSession = false;
        try {
            // A binder that is not a ServiceStub throws ClassCastException, which the
            // RemoteException catch below does not handle.
            ServiceStub serviceStub = (ServiceStub) serviceBinder;

            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                // The token must match the descriptor the service checks, or the service rejects
                // the call.
                _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                _data.writeStrongBinder(callback);
                if (!serviceStub.remote.transact(3, _data, _reply, 0)) {
                    int value = TransactionCodes.value;
                }
                // Rethrows an exception the service wrote into the reply before the result int is
                // read.
                _reply.readException();
                newSession = (_reply.readInt() != 0);
            } finally {
                // The finally block returns both parcels to the pool on success, refusal and
                // exception alike.
                _reply.recycle();
                _data.recycle();
            }
            if (!newSession) {
                return null;
            }
        } catch (RemoteException ignored) {
            return null;
        }
        return new TabsSession(serviceBinder, callback, componentName);
    }
}
