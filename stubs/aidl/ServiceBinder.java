// Stand-in for the custom tabs ICustomTabsService AIDL interface.
package aidl;

import android.os.IInterface;

public interface ServiceBinder extends IInterface {
}
