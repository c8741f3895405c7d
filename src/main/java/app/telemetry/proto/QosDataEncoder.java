/*
 * Writes a QosData as its single int tier under qosTier; LogEventEncoder nests this object under
 * that same name.
 */
package app.telemetry.proto;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class QosDataEncoder implements ObjectEncoder<QosData> {
    public static final QosDataEncoder INSTANCE = new QosDataEncoder();

    @Override
    public void encode(QosData data, ObjectEncoderContext ctx) throws IOException {
        ctx.add("qosTier", data.qosTier);
    }
}
