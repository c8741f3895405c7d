// Stand-in for Glide's poolable digest holder (the SHA-256 behind safe cache keys).
package digest;

import java.security.MessageDigest;

public final class DigestWrapper {
    public final MessageDigest messageDigest;

    public DigestWrapper(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
