// Stand-in for Glide's LruCache behind the model cache: keeps the most recently used entries.
package model;

import android.util.LruCache;

public final class UrlCache extends LruCache<Object, Object> {
    public UrlCache(int maxSize) {
        super(maxSize);
    }
}
