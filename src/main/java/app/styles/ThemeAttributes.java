package app.styles;

/**
 * Abstract only so that it cannot be instantiated; it just holds the id table.
 */
public abstract class ThemeAttributes {
    // Attribute ids of a styleable, in the order the styled attributes are read.
    public static final int[] attributeIds = {16842948, 16842987, 16842993, 2130969075, 2130969076, 2130969077, 2130969078,
            2130969079, 2130969254, 2130969578, 2130969644, 2130969659};
}
