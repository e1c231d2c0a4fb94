/*
 * Three fixed float card dimensions, 160, 188 and 500, set once at class load.
 */
package app.theme;

public abstract class CardSizes {
    public static final float cardWidth;
    public static final float cardHeight;
    public static final float maxCardHeight;

    static {
        cardWidth = 160;

        cardHeight = 188;

        maxCardHeight = 500;
    }
}
