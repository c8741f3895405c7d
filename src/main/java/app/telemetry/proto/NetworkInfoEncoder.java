package app.telemetry.proto;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class NetworkInfoEncoder implements ObjectEncoder<NetworkInfoHolder> {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();

    @Override
    public void encode(NetworkInfoHolder info, ObjectEncoderContext ctx) throws IOException {
        ctx.add("networkType", info.networkType).add("mobileSubtype", info.mobileSubtype);
    }
}
