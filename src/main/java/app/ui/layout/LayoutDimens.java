/*
 * Holds one shared float constant, threshold, set to 308.
 */
package app.ui.layout;

public abstract class LayoutDimens {
    public static final float threshold = 308;
}
