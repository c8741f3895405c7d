package app.telemetry.proto;

/**
 * The connection an event was sent over: a ConnectivityManager network type and mobile subtype.
 */
public abstract class NetworkConnectionInfo {
    public final int networkType;
    public final int mobileSubtype;

    protected NetworkConnectionInfo(int networkType, int mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }
}
