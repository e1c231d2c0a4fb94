/*
 * Holds fixed float sizes from large to small; SPACING_TOTAL adds SIZE_SMALL to twice the
 * CardSizes card width.
 */
package app.subscription.payment;

import app.theme.CardSizes;

public abstract class DimensionValues {
    public static final float SIZE_LARGE = 40.0f;
    public static final float SIZE_MEDIUM = 24.0f;
    public static final float SIZE_SMALL = 12.0f;
    public static final float SPACING_TOTAL = ((CardSizes.cardWidth * 2) + SIZE_SMALL);

}
