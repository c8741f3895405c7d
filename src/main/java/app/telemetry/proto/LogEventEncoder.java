/*
 * Writes a LogEvent's six fields by name. The network details go under networkConnectionInfo and
 * the QosData object under qosTier, names that differ from the fields.
 */
package app.telemetry.proto;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class LogEventEncoder implements ObjectEncoder<LogEvent> {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    @Override
    public void encode(LogEvent event, ObjectEncoderContext ctx) throws IOException {
        ctx.add("eventTimeMs", event.eventTimeMs).add("eventCode", event.eventCode).add("logSourceName", event.logSourceName)
                .add("clientInfo", event.clientInfo).add("networkConnectionInfo", event.networkInfo).add("qosTier", event.qosData);
    }
}
