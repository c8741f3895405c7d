// Stand-in for Kotlin's Intrinsics (parameter checks and null-safe equality).
package e5;

public final class Preconditions {
    public static void checkParameter(Object value, String name) {
        lang.Preconditions.checkNotNullParameter(value, name);
    }

    public static boolean equal(Object a, Object b) {
        return lang.Preconditions.areEqual(a, b);
    }
}
