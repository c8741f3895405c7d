// Stand-in for OkHttp's Response and ResponseBody.
package httpclient;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class HttpResponse {
    public final int code;
    public final Body body;

    public HttpResponse(int code, Body body) {
        this.code = code;
        this.body = body;
    }

    public static final class Body {
        public final InputStream stream;
        // -1 when the server did not say.
        public final long length;

        public Body(InputStream stream, long length) {
            this.stream = stream;
            this.length = length;
        }

        // Reads the rest of the body and closes it.
        public byte[] bytes() throws IOException {
            try (InputStream in = stream) {
                return in.readAllBytes();
            }
        }

        public String string() throws IOException {
            return new String(bytes(), StandardCharsets.UTF_8);
        }
    }
}
