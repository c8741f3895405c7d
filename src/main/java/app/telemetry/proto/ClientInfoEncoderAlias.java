package app.telemetry.proto;

public final class ClientInfoEncoderAlias extends ClientInfo {
    public ClientInfoEncoderAlias(String clientType, BaseEvent androidClientInfo) {
        super(clientType, androidClientInfo);
    }
}
