// Stand-in for OkHttp's OkHttpClient: holds the timeouts that HttpCall connects with.
package httpclient;

public class PictureFetcher {
    public int connectTimeoutMs = 10000;
    public int readTimeoutMs = 10000;
}
