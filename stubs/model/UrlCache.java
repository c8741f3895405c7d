// Stand-in for Glide's LruCache behind the model cache: keeps the most recently used entries.
package model;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UrlCache extends LinkedHashMap<Object, Object> {
    public final int maxSize;

    public UrlCache(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    public synchronized Object get(Object key) {
        return super.get(key);
    }

    @Override
    public synchronized Object put(Object key, Object value) {
        return super.put(key, value);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > maxSize;
    }
}
