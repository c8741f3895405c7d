package app.telemetry.proto;

/**
 * The quality-of-service tier an event is sent with.
 */
public abstract class QosData {
    public final int qosTier;

    protected QosData(int qosTier) {
        this.qosTier = qosTier;
    }
}
