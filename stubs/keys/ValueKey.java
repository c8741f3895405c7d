// Stand-in for Glide's ObjectKey: a cache key made from any object's equals and toString.
package keys;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import load.CacheKey;

/**
 * Unlike Glide's ObjectKey, this stub does not override toString.
 */
public final class ValueKey implements CacheKey {
    public final Object value;

    public ValueKey(Object value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.value = value;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(value.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValueKey && value.equals(((ValueKey) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
