/*
 * The concrete ClientInfo; it adds nothing to its parent's two fields.
 */
package app.telemetry.proto;

public final class ClientInfoImpl extends ClientInfo {
    public ClientInfoImpl(String clientType, BaseEvent androidClientInfo) {
        super(clientType, androidClientInfo);
    }
}
