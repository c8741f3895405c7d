// Stand-in for Kotlin runtime checks (Intrinsics-style helpers under a renamed package).
package checks;

public final class Checks {
    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    // Returns prefix + value, as lang.Preconditions.stringPlus does.
    public static String concat(Object value, String prefix) {
        return lang.Preconditions.stringPlus(value, prefix);
    }
}
