// Stand-in for OkHttp's RealCall: one request sent through java.net.
package httpcall;

import httpclient.HttpResponse;
import httpclient.PictureFetcher;
import httpmodel.HttpRequest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class HttpCall {
    public final PictureFetcher client;
    public final HttpRequest request;

    // forWebSocket is only ever false: plain HTTP.
    public HttpCall(PictureFetcher client, HttpRequest request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
    }

    // Connects and returns once the status line and headers are in; the body streams from the response.
    public HttpResponse execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(client.connectTimeoutMs);
        connection.setReadTimeout(client.readTimeoutMs);
        connection.setRequestMethod(request.method);
        if (request.body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = connection.getResponseCode();
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in == null) {
            in = new ByteArrayInputStream(new byte[0]);
        }
        return new HttpResponse(code, new HttpResponse.Body(in, connection.getContentLengthLong()));
    }
}
