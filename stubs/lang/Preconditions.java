// Stand-in for Kotlin's Intrinsics (also serves what callers named runtime.Preconditions).
package lang;

public final class Preconditions {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    // Returns prefix + value, the order Kotlin's stringPlus is called with here.
    public static String stringPlus(Object value, String prefix) {
        return prefix + value;
    }
}
