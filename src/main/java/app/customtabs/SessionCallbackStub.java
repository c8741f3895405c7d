package app.customtabs;

import aidl.CallbackStub;

/**
 * The callback a session registers with the custom tabs service; the app does not follow the
 * tab's navigation.
 */
public final class SessionCallbackStub extends CallbackStub {
}
