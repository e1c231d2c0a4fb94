/*
 * Despite the Color name, holds three font weights from FontWeight.Companion: bold, medium and
 * normal. TextStyleValues builds every style weight from these three.
 */
package app.ui.theme;

import androidx.compose.ui.text.font.FontWeight;

public abstract class IconColorTokens {

    public static final FontWeight boldWeight;
    public static final FontWeight mediumWeight;
    public static final FontWeight regularWeight;

    static {
        FontWeight fontWeight = FontWeight.Companion.getBold();
        boldWeight = fontWeight;
        FontWeight fontWeight2 = FontWeight.Companion.getMedium();
        mediumWeight = fontWeight2;
        FontWeight fontWeight3 = FontWeight.Companion.getNormal();
        regularWeight = fontWeight3;
    }
}
