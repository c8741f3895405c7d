/*
 * Lists message types, each holding a lowercase name that toString returns and equalsName compares
 * against. fromString delegates to the shared companion, which falls back to NOTIFICATION.
 */
package app.messaging;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum MessageType {
    IAM("iam"),
    NOTIFICATION("notification");
    
    public static final MessageTypeCompanion Companion = new MessageTypeCompanion((DefaultConstructorMarker) null);
    private final String nameValue;

    private MessageType(String nameValue) {
        this.nameValue = nameValue;
    }

    public static final MessageType fromString(String str) {
        return Companion.fromString(str);
    }

    public final boolean equalsName(String otherName) {
        Intrinsics.checkNotNullParameter(otherName, "otherName");
        // The match is exact and case-sensitive, so "IAM" does not equal IAM's name "iam".
        return Intrinsics.areEqual(this.nameValue, otherName);
    }

    @Override
    public String toString() {
        return this.nameValue;
    }
}
