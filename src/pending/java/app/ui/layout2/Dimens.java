/*
 * Static sizes and a corner shape for Compose layouts, mostly taken from spacing tokens.
 */
package app.ui.layout2;

import app.dispatch3.LayoutDefaults;
import app.theme.SpacingToken;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public abstract class Dimens {

    public static final float paddingSmall =  SpacingToken.paddingSmall;
    public static final float iconSize = (float) 28;

    public static final float cardWidth =  SpacingToken.cardWidth;
    /**
     * The card width minus one gap on each side; a 300 card with a 16 gap gives 268.
     */
    public static final float contentWidth = cardWidth - LayoutDefaults.gap * 2;

    /**
     * The Int overload sets the corner radius as 20 percent of the shape's size.
     */
    public static final RoundedCornerShape spacing = RoundedCornerShapeKt.RoundedCornerShape(20);

}
