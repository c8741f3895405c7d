package com.google.android.gms.internal.measurement;

/**
 * App helper: string building and the light mode setting.
 */
public final class a_2 {
    // Appends value and suffix to the builder and returns the whole text.
    public static String l(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    // The "lightmode" setting as a night mode: DAY 1 (no), NIGHT 2 (yes), anything else (AUTO) -1 (follow the system).
    public static int A(String mode) {
        return "DAY".equals(mode) ? 1 : "NIGHT".equals(mode) ? 2 : -1;
    }
}
