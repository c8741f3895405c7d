// Stand-in for a request's settings, identified by id.
package config;

public final class RequestConfig {
    public final int id;

    public RequestConfig(int id) {
        this.id = id;
    }
}
