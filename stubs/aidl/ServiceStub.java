// Stand-in for ICustomTabsService.Stub.Proxy: calls go to the remote binder.
package aidl;

import android.os.IBinder;

public final class ServiceStub implements ServiceBinder {
    public final IBinder remote;

    public ServiceStub(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
