// Stand-in for ICustomTabsCallback.Stub: a local binder that decodes the service's callback calls.
package aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CallbackStub extends Binder implements IInterface {
    public static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";

    @Override
    public IBinder asBinder() {
        return this;
    }

    // Transaction 2 is onNavigationEvent(int, Bundle); other codes go to Binder.
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 2) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(DESCRIPTOR);
        int event = data.readInt();
        Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        onNavigationEvent(event, extras);
        if (reply != null) reply.writeNoException();
        return true;
    }

    public abstract void onNavigationEvent(int navigationEvent, Bundle extras);
}
