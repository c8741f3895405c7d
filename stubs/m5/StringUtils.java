// Stand-in for Kotlin's StringsKt.equals(a, b, ignoreCase = true).
package m5;

public final class StringUtils {
    public static boolean matches(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
