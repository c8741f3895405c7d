// Stand-in for Dagger's Preconditions.checkNotNull.
package checks;

public final class NullChecks {
    public static <T> T checkNotNull(T value) {
        return Objects2.requireNonNull(value);
    }
}
