// Stand-in for Glide's poolable digest holder (the SHA-256 behind safe cache keys), as OrientedHelper kind 0
// makes it; nothing digests through it.
package digest;

import java.security.MessageDigest;

public final class DigestWrapper {
    public DigestWrapper(MessageDigest messageDigest) {
    }
}
