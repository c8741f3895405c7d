package app.messaging;

import e5.ConstructorMarker;
import m5.StringUtils;

public final class AttributionCompanion {
    private AttributionCompanion() {}

    /**
     * Matches against the constant's name(), unlike MessageType. Null or no match yields
     * UNATTRIBUTED, never null.
     */
    public final Attribution fromString(String str) {
        if (str != null) {
            for (Attribution attribution : Attribution.values()) {
                if (StringUtils.matches(attribution.name(), str)) {
                    return attribution;
                }
            }
        }
        return Attribution.UNATTRIBUTED;
    }

    public AttributionCompanion(ConstructorMarker marker) {
        this();
    }
}
