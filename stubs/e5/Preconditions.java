// Stand-in for Kotlin's Intrinsics (parameter checks and null-safe equality).
package e5;

public final class Preconditions {
    public static void checkParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
