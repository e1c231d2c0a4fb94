/*
 * Fixed float sizes: small, medium and large card widths, plus card spacing taken from the
 * standard spacing token.
 */
package tariff.ui;

import app.theme.SpacingToken;

public abstract class DimensionConstants {
    public static final float cardWidthSmall  = 102;
    public static final float cardWidthMedium = 180;
    public static final float cardWidthLarge  = 284;
    public static final float cardSpacing     = SpacingToken.standard;
}
