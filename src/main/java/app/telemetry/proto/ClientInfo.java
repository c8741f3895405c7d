package app.telemetry.proto;

/**
 * The kind of client and, for Android clients, its device details.
 */
public abstract class ClientInfo {
    public final String clientType;
    public final BaseEvent androidClientInfo;

    protected ClientInfo(String clientType, BaseEvent androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }
}
