/*
 * The concrete QosData, forwarding the tier to its parent.
 */
package app.telemetry.proto;

public final class QosDataImpl extends QosData {
    public QosDataImpl(int qosTier) {
        super(qosTier);
    }
}
