package app.messaging;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * How a notification or in-app message is credited; matched by name in AttributionCompanion.
 */
public enum Attribution {
    DIRECT, INDIRECT, UNATTRIBUTED, DISABLED;

    public static final AttributionCompanion Companion = new AttributionCompanion((DefaultConstructorMarker) null);
}
