/*
 * Fixed button metrics set once at class load: a height of 40, a fully rounded corner shape, and
 * small and large paddings of 8 and 24.
 */
package app.ui.theme;

import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class ButtonTokens {

    public static final float buttonHeight;
    public static final ShapeKeyTokens buttonShape;
    public static final float buttonPaddingSmall;
    public static final float buttonPaddingLarge;

    static {
        float f = (float) 40.0;
        buttonHeight = f;
        buttonShape = ShapeKeyTokens.CornerFull;
        buttonPaddingSmall = (float) 8.0;
        buttonPaddingLarge = (float) 24.0;
    }
}
