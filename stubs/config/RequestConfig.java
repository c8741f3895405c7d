// Stand-in for a library's request settings, which RequestFactory.createRequest makes from a config id.
package config;

public final class RequestConfig {
    public RequestConfig(int id) {
    }
}
