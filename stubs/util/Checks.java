// Stand-in for Okio's byte-count check: a count may not exceed what is available.
package util;

public final class Checks {
    public static int checkLength(int byteCount, int available) {
        if (byteCount < 0 || byteCount > available) {
            throw new IllegalArgumentException("byteCount " + byteCount + " out of range 0.." + available);
        }
        return byteCount;
    }
}
