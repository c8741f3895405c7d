// Stand-in for Kotlin's Intrinsics (equality and parameter checks).
package checks;

public final class Preconditions {
    public static boolean areEqual(Object a, Object b) {
        return lang.Preconditions.areEqual(a, b);
    }

    public static void checkNotNull(Object value, String name) {
        lang.Preconditions.checkNotNullExpressionValue(value, name);
    }
}
