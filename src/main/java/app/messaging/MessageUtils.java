/*
 * Has no members; the constructor taking a DefaultConstructorMarker only calls the private one.
 */
package app.messaging;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MessageUtils {
    private MessageUtils() {}

    public MessageUtils(DefaultConstructorMarker marker) {
        this();
    }
}
