/*
 * Holds fixed integer arrays, grouped as color, accent and style attribute sets, for shared use.
 */
package app.ui;

public abstract class ThemeAttrs {
  public static final int[] colorAttrs = {2130969074};
  public static final int[] accentAttrs = {2130969008};
  public static final int[] styleAttrs = {2130968965, 2130969192, 2130969193, 2130969538};
}
