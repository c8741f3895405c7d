package app.telemetry.proto;

public final class NetworkInfoEncoderAlias extends NetworkInfoHolder {
    public NetworkInfoEncoderAlias(int networkType, int mobileSubtype) {
        super(networkType, mobileSubtype);
    }
}
