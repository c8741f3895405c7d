package app.telemetry.proto;

/**
 * Device details sent with a client; AndroidClientInfo is the one kind.
 */
public abstract class BaseEvent {
}
