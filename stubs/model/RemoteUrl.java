// Stand-in for Glide's GlideUrl: a remote address that is its own cache key.
package model;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import load.CacheKey;

public final class RemoteUrl implements CacheKey {
    public final String url;

    /**
     * GlideUrl rejects a null or empty url, but this constructor checks nothing.
     */
    public RemoteUrl(String url) {
        this.url = url;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(url.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RemoteUrl && url.equals(((RemoteUrl) o).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
