/*
 * Writes a ClientInfo as two named fields. The device details are handed back to the context as a
 * nested object under androidClientInfo.
 */
package app.telemetry.proto;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientInfoEncoder implements ObjectEncoder<ClientInfo> {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();

    @Override
    public void encode(ClientInfo info, ObjectEncoderContext ctx) throws IOException {
        ctx.add("clientType", info.clientType).add("androidClientInfo", info.androidClientInfo);
    }
}
