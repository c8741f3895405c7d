package app.telemetry.proto;

/**
 * A batch of log events; LogRequestImpl holds the list.
 */
public abstract class LogRequest {
}
