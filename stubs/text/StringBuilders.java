// Stand-in for R8's outlined StringBuilder(String) constructor call.
package text;

public final class StringBuilders {
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
