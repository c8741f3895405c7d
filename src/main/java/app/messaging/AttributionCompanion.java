/*
 * Maps a string to an Attribution constant by a case-insensitive match on constant names, falling
 * back to UNATTRIBUTED for null or unmatched input.
 */
package app.messaging;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class AttributionCompanion {
    private AttributionCompanion() {}

    public final Attribution fromString(String str) {
        if (str != null) {
            for (Attribution attribution : Attribution.values()) {
                // Compares against name(), not toString(), so "unattributed" still matches
                // UNATTRIBUTED.
                if (StringsKt.equals(attribution.name(), str, true)) {
                    return attribution;
                }
            }
        }
        return Attribution.UNATTRIBUTED;
    }

    public AttributionCompanion(DefaultConstructorMarker marker) {
        this();
    }
}
