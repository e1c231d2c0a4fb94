/*
 * Holds shared card constants: border widths, card width and height, paddings, spacings, a
 * background color and rounded corner shapes whose radii shrink from 28 to 16.
 */
package cardui;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public abstract class CardDimens {
    public static final float BORDER_WIDTH;
    public static final float WIDTH;
    public static final float HEIGHT;
    public static final androidx.compose.foundation.shape.RoundedCornerShape SHAPE;
    public static final float FOCUSED_BORDER_WIDTH;
    public static final long BACKGROUND_COLOR;
    public static final float SPACING;
    public static final androidx.compose.foundation.shape.RoundedCornerShape INNER_SHAPE;
    public static final float HORIZONTAL_PADDING;
    public static final float VERTICAL_PADDING;
    public static final float SMALL_SPACING;
    public static final androidx.compose.foundation.shape.RoundedCornerShape MEDIUM_SHAPE;
    public static final androidx.compose.foundation.shape.RoundedCornerShape SMALL_SHAPE;

    static {
        BORDER_WIDTH = 2;
        WIDTH = 285;
        HEIGHT = 170;
        SHAPE = RoundedCornerShapeKt.RoundedCornerShape(28);
        // The focused border reuses BORDER_WIDTH, so changing BORDER_WIDTH changes both.
        FOCUSED_BORDER_WIDTH = BORDER_WIDTH;
        // The color is built from a packed integer constant and kept in Compose's long color form.
        BACKGROUND_COLOR = ColorKt.Color(4279966491L);
        SPACING = 6;
        // The radius 26 equals SHAPE's 28 minus BORDER_WIDTH's 2, so a surface inset by the border
        // keeps corners parallel to the outer shape.
        INNER_SHAPE = RoundedCornerShapeKt.RoundedCornerShape(26);
        HORIZONTAL_PADDING = 10;
        // Vertical padding reuses the horizontal value, so both change together.
        VERTICAL_PADDING = HORIZONTAL_PADDING;
        SMALL_SPACING = 4;
        MEDIUM_SHAPE = RoundedCornerShapeKt.RoundedCornerShape(20);
        SMALL_SHAPE = RoundedCornerShapeKt.RoundedCornerShape(16);
    }
}
