// Stand-in for OkHttp's Request: what HttpCall sends.
package httpmodel;

public final class HttpRequest {
    public final String url;
    public final String method;
    public final String body;

    public HttpRequest(String url, String method, String body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }
}
