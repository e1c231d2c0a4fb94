/*
 * Two fixed float constants for icons, set once at class load.
 */
package app.theme;

public abstract class IconSizes {
    public static final float iconSize;
    public static final float strokeWidth;

    static {
        iconSize = 24;

        strokeWidth = 28;
    }
}
