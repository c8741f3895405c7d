package util;

/**
 * Log tags.
 */
public final class LogTag {
    private LogTag() {
    }

    // The log tag of a class: its simple name, cut to Android's 23-character limit.
    public static String of(Class<?> c) {
        String name = c.getSimpleName();
        return name.length() > 23 ? name.substring(0, 23) : name;
    }
}
