// Stand-in for ICustomTabsCallback.Stub: a local binder the service can call back; the app follows no callback.
package aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CallbackStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
