/*
 * Writes a NetworkConnectionInfo as its two int fields, networkType then mobileSubtype, under
 * their own names.
 */
package app.telemetry.proto;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class NetworkConnectionInfoEncoder implements ObjectEncoder<NetworkConnectionInfo> {
    public static final NetworkConnectionInfoEncoder INSTANCE = new NetworkConnectionInfoEncoder();

    @Override
    public void encode(NetworkConnectionInfo info, ObjectEncoderContext ctx) throws IOException {
        ctx.add("networkType", info.networkType).add("mobileSubtype", info.mobileSubtype);
    }
}
