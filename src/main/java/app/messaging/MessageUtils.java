package app.messaging;

/**
 * Holds no state; the marker constructor only delegates to the private one.
 */
public final class MessageUtils {
    private MessageUtils() {}

    public MessageUtils(e5.ConstructorMarker marker) {
        this();
    }
}
