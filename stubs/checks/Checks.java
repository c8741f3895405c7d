// Stand-in for Kotlin runtime checks (Intrinsics-style helpers under a renamed package).
package checks;

public final class Checks {
    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    // Returns prefix + value, the order Kotlin's stringPlus is called with here.
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }
}
