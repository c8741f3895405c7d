package app.customtabs;

import android.os.Bundle;

import aidl.CallbackStub;

/**
 * The callback a session registers with the custom tabs service; it keeps the last navigation event.
 */
public final class SessionCallbackStub extends CallbackStub {
    public int lastNavigationEvent = -1;

    @Override
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
        lastNavigationEvent = navigationEvent;
    }
}
