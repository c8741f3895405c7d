// Stand-in for Dagger's Preconditions.checkNotNull.
package checks;

public final class NullChecks {
    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
