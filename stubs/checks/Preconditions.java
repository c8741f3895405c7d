// Stand-in for Kotlin's Intrinsics (equality and parameter checks).
package checks;

public final class Preconditions {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }
}
