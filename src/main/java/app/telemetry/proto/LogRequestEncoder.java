/*
 * Encodes a log request as one field named logRequest that holds its logEvents value; the events
 * themselves go to whatever encoders the context has registered for their classes.
 */
package app.telemetry.proto;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class LogRequestEncoder implements ObjectEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldDescriptor LOG_REQUEST_DESCRIPTOR = FieldDescriptor.of("logRequest");

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object ctx) throws IOException {
        LogRequest logRequest = (LogRequest) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) ctx;
        // obj must be a LogRequestImpl, because logEvents is read through that class; the
        // descriptor is built once and reused on every call.
        objectEncoderContext.add(LOG_REQUEST_DESCRIPTOR, ((LogRequestImpl) logRequest).logEvents);
    }
}
