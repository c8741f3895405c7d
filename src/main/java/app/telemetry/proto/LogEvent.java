package app.telemetry.proto;

/**
 * One event: when it happened, its code and source, and the client, network and quality-of-service
 * data sent with it. Any object field may be null.
 */
public abstract class LogEvent {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final String logSourceName;
    public final ClientInfo clientInfo;
    public final NetworkConnectionInfo networkInfo;
    public final QosData qosData;

    protected LogEvent(long eventTimeMs, Integer eventCode, String logSourceName, ClientInfo clientInfo, NetworkConnectionInfo networkInfo, QosData qosData) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.logSourceName = logSourceName;
        this.clientInfo = clientInfo;
        this.networkInfo = networkInfo;
        this.qosData = qosData;
    }
}
