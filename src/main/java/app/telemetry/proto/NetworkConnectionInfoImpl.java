/*
 * The concrete NetworkConnectionInfo; it only forwards the two ints to its parent.
 */
package app.telemetry.proto;

public final class NetworkConnectionInfoImpl extends NetworkConnectionInfo {
    public NetworkConnectionInfoImpl(int networkType, int mobileSubtype) {
        super(networkType, mobileSubtype);
    }
}
