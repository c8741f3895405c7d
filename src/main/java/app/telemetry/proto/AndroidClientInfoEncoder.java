/*
 * Encodes a BaseEvent by casting it to AndroidClientInfo, so any other kind of BaseEvent throws
 * ClassCastException before anything is written.
 */
package app.telemetry.proto;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Writes the twelve AndroidClientInfo fields in their equals order.
 */
public final class AndroidClientInfoEncoder implements ObjectEncoder<BaseEvent> {
    public static final AndroidClientInfoEncoder INSTANCE = new AndroidClientInfoEncoder();

    @Override
    public void encode(BaseEvent event, ObjectEncoderContext ctx) throws IOException {
        AndroidClientInfo i = (AndroidClientInfo) event;
        // Each add returns the context, so the twelve fields go out in one chain, in exactly this
        // order.
        ctx.add("sdkVersion", i.sdkVersion).add("model", i.model).add("hardware", i.hardware).add("device", i.device)
                .add("product", i.product).add("osBuild", i.osBuild).add("manufacturer", i.manufacturer)
                .add("fingerprint", i.fingerprint).add("locale", i.locale).add("country", i.country)
                .add("mccMnc", i.mccMnc).add("applicationBuild", i.applicationBuild);
    }
}
