// Stand-in for OkHttp's Request.Builder.
package common;

import httpmodel.HttpRequest;

public final class RequestBuilder {
    public String url;
    public String method = "GET";
    public Object body;

    // kind 5 is the request-building role, the only one asked for.
    public RequestBuilder(int kind) {
    }

    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    // A body goes only with methods that carry one: GET and HEAD must pass null.
    public RequestBuilder setMethod(String method, Object body) {
        if (body != null && (method.equals("GET") || method.equals("HEAD"))) {
            throw new IllegalArgumentException("method " + method + " must not have a request body.");
        }
        this.method = method;
        this.body = body;
        return this;
    }

    public HttpRequest build() {
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        return new HttpRequest(url, method, body == null ? null : body.toString());
    }
}
