/*
 * Two fixed float constants for tiles, set once at class load.
 */
package app.theme;

public abstract class TileSizes {
    public static final float tileWidth;
    public static final float tileGap;

    static {
        tileWidth = 180;

        tileGap = 28;
    }
}
