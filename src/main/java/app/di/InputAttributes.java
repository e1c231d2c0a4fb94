/*
 * Holds one shared, fixed table of four attribute ids.
 */
package app.di;

public abstract class InputAttributes {
    // Styleable attribute ids.
    public static final int[] attributes = {16843088, 16843104, 16843296, 2130969743};
}
