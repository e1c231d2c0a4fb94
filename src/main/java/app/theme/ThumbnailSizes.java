/*
 * Float thumbnail sizes, plus two pairs that packFloats puts into longs with the first value in
 * the high 32 bits: width 244 with padding 36, and a 40 by 40 square.
 */
package app.theme;

import androidx.compose.ui.util.InlineClassHelperKt;

public abstract class ThumbnailSizes {
    public static final float thumbPadding;
    public static final float thumbWidth;
    public static final long packedThumb;
    public static final long packedSquare;

    static {
        thumbPadding = 36;

        thumbWidth = 244;
        packedThumb = InlineClassHelperKt.packFloats(thumbWidth, thumbPadding);

        float squareSide = 40;
        packedSquare = InlineClassHelperKt.packFloats(squareSide, squareSide);
    }
}
