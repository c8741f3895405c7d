package app.telemetry.proto;

public final class LogEventEncoderAlias extends LogEvent {
    public LogEventEncoderAlias(long eventTimeMs, Integer eventCode, String logSourceName, ClientInfo clientInfo, NetworkInfoHolder networkInfo, QosData qosData) {
        super(eventTimeMs, eventCode, logSourceName, clientInfo, networkInfo, qosData);
    }
}
