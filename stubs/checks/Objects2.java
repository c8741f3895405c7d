// Stand-in for Dagger's null check on provided values (also serves what callers named helpers.Objects2).
package checks;

public final class Objects2 {
    public static <T> T requireNonNull(T value) {
        if (value == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
