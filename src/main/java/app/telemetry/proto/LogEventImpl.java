/*
 * The concrete LogEvent; it passes all six values to its parent unchanged, and any object argument
 * may be null.
 */
package app.telemetry.proto;

public final class LogEventImpl extends LogEvent {
    public LogEventImpl(long eventTimeMs, Integer eventCode, String logSourceName, ClientInfo clientInfo, NetworkConnectionInfo networkInfo, QosData qosData) {
        super(eventTimeMs, eventCode, logSourceName, clientInfo, networkInfo, qosData);
    }
}
