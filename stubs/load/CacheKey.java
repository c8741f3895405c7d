// Stand-in for Glide's Key: what goes into a cache key's digest.
package load;

import java.security.MessageDigest;

public interface CacheKey {
    void updateDigest(MessageDigest messageDigest);
}
