/*
 * Resolves a string to a MessageType by scanning values() in declaration order and returning the
 * first constant whose lowercase name equals it exactly. Null or unmatched input yields
 * NOTIFICATION.
 */
package app.messaging;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MessageTypeCompanion {
    private MessageTypeCompanion() {}

    public final MessageType fromString(String str) {
        Object match;
        if (str != null) {
            MessageType[] values = MessageType.values();
            int index = 0;
            while (true) {
                if (index >= values.length) {
                    // The scan found nothing, so match stays null and the fallback below applies;
                    // for example, "Iam" or "email" gives NOTIFICATION.
                    match = null;
                    break;
                }
                Object candidate = values[index];
                if (((MessageType) candidate).equalsName(str)) {
                    match = candidate;
                    break;
                }
                index++;
            }
            MessageType messageType = (MessageType) match;
            if (messageType != null) {
                return messageType;
            }
        }
        return MessageType.NOTIFICATION;
    }

    public MessageTypeCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
