/*
 * Holds one shared array of two integer constants, read by index.
 */
package app;

public abstract class ThemeAttributes {
    public static final int[] themeAttrs = {2130968727, 2130968783};
}
