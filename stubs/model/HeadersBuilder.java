// Stand-in for Glide's LazyHeaders.Builder: the request headers, by name.
package model;

import java.util.HashMap;
import java.util.Map;

public final class HeadersBuilder {
    public final Map<String, Object> headers = new HashMap<>();
}
