package app.telemetry.proto;

/**
 * A batch of log events; LogRequestBase holds the list.
 */
public abstract class LogRequest {
}
