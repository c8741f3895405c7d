package app.telemetry.proto;

public final class QosDataEncoderAlias extends QosData {
    public QosDataEncoderAlias(int qosTier) {
        super(qosTier);
    }
}
