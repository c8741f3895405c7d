// Stand-in for Glide's ModelCache key: pooled lookup keys, equal when their models are equal.
package model;

import java.util.ArrayDeque;
import java.util.Objects;

public final class CacheKey {
    // Released keys; take the lock on it to offer or poll.
    public static final ArrayDeque POOL = new ArrayDeque();
    public Object model;

    public static CacheKey of(Object model) {
        CacheKey key;
        synchronized (POOL) {
            key = (CacheKey) POOL.poll();
        }
        if (key == null) {
            key = new CacheKey();
        }
        key.model = model;
        return key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheKey && Objects.equals(model, ((CacheKey) o).model);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(model);
    }
}
