// Stand-in for Dagger's Preconditions (checks on values returned by providers).
package C5;

public final class Objects2 {
    public static <T> T checkProvided(T value) {
        return checks.Objects2.requireNonNull(value);
    }

    public static <T> T checkNotNull(T value) {
        return checkProvided(value);
    }
}
