/*
 * Static layout constants for a Compose screen: corner shapes, sizes passed as plain floats,
 * colors, a text brush and a six-stop gradient. All of them are set once, when the class loads.
 * Several sizes in the static block are derived from others. Changing a base value such as gap,
 * cardWidth or borderWidth therefore moves every value computed from it. Each derived assignment
 * must stay below the values it reads.
 */
package app.dispatch3;

import kotlin.collections.CollectionsKt;
import app.theme.SpacingToken;
import theme.ColorTokens;
import app.ui.color.ColorUtils;
import app.ui.color.ColorValue;
import app.ui.color.TextBrush;
import app.ui.palette.ColorPalette;
import app.ui.shape.CornerShape;
import app.ui.shape.CornerSize;
import app.ui.shape.ShapeFactory;

import java.util.List;

import kotlin.Pair;

public final class LayoutDefaults {
    public static final CornerShape smallShape;
    public static final CornerShape mediumShape = ShapeFactory.of(22);
    public static final CornerShape largeShape;
    public static final CornerShape sheetShape;
    public static final float strokeWidth = 2;
    public static final float borderWidth;
    public static final float paddingLarge;
    public static final float paddingSmall;
    public static final float buttonHeight;
    public static final float iconSize;
    public static final float iconSpacing;
    public static final float dividerWidth;
    public static final float cardWidth;
    public static final float panelWidth;
    public static final float margin;
    public static final float gap;
    public static final float halfGap;
    public static final float sideWidth;
    public static final float sidePadding;
    public static final float listWidth;
    public static final float listPadding;
    public static final float titleSpacing;
    public static final float totalWidth;
    public static final long highlightColor;
    public static final long textColor;
    public static final long backgroundColor;
    public static final TextBrush defaultTextStyle;
    public static final Pair[] gradientStops;
    public static final CornerShape focusShape;
    public static final CornerShape pressedShape;

    static {
        CornerSize cornerSize = new CornerSize(0);
        CornerSize cornerSize2 = new CornerSize(16);
        smallShape = ShapeFactory.of(16);
        // Two corners get size 0 and two get 16, so largeShape is rounded on only two of its
        // corners.
        largeShape = new CornerShape(cornerSize, cornerSize, cornerSize2, cornerSize2);
        sheetShape = ShapeFactory.of(22);
        borderWidth = 2;
        paddingLarge = 20;
        paddingSmall = 8;
        buttonHeight = 134;
        iconSize = 10;
        iconSpacing = 6;
        dividerWidth = 34;
        cardWidth = 244;
        panelWidth = 384;
        margin = 30;
        gap = 4;
        halfGap = gap;
        // sideWidth = 4 * 2 + 244 = 252.
        sideWidth = (gap * 2) + cardWidth;
        // sidePadding = 30 + 384 + 4 = 418.
        sidePadding = margin + panelWidth + gap;
        // listWidth = 384 + 2 * 2 = 388. With borderWidth 2 the square equals two borders, but any
        // other width changes the result quadratically.
        listWidth = panelWidth + (borderWidth * borderWidth);
        // listPadding = 2 * 2 + 244 = 248, using the same squared border term.
        listPadding = (borderWidth * borderWidth) + cardWidth;
        titleSpacing = 28;
        // totalWidth is 418 + 28 = 446 plus SpacingToken.MEDIUM.
        totalWidth = sidePadding + SpacingToken.MEDIUM + titleSpacing;
        highlightColor = ColorValue.withAlpha(0.75f, ColorTokens.surface);
        textColor = ColorUtils.fromInt(789516);
        backgroundColor = ColorValue.UNSPECIFIED;
        // The two gradient colors that, with the offsets below, make up defaultTextStyle.
        List colors = CollectionsKt.listOf(new ColorValue[]{new ColorValue(ColorTokens.gradientStart), new ColorValue(ColorTokens.gradientEnd)});
        // Packed (x, y) offsets: from the origin down to an unbounded y
        long start = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
        // x goes in the high 32 bits and y in the low 32; masking with 0xffffffffL keeps a
        // negative int y from sign-extending over x.
        long end = (long) Float.floatToRawIntBits(0.0f) << 32 | 0xffffffffL & Float.floatToRawIntBits(Float.POSITIVE_INFINITY);
        defaultTextStyle = new TextBrush(start, end, colors);
        Pair[] pairArr = new Pair[6];
        // Six stops with f = i / 5, so f runs 0, 0.2, 0.4, 0.6, 0.8, 1.0. Each position is f *
        // 0.7063, so the last stop sits at 0.7063 rather than 1.
        for (int i = 0; i < 6; i++) {
            float f = i / 5.0f;
            float f2 = f * 0.7063f;
            long withAlpha = ColorValue.withAlpha(0.75f, ColorUtils.fromLong(4291570526L));
            long withAlpha2 = ColorValue.withAlpha(0.0f, ColorTokens.surface);
            // Each channel, alpha included, moves linearly from the 0.75-alpha start color toward
            // the fully transparent surface color. At i = 0 the stop is the start color and at i =
            // 5 the end color. At i = 2 (f = 0.4) each channel is start + 0.4 * (end - start),
            // positioned at 0.4 * 0.7063 ≈ 0.283.
            pairArr[i] = new Pair(Float.valueOf(f2), new ColorValue(ColorUtils.fromComponents(((ColorValue.red(withAlpha2) - ColorValue.red(withAlpha)) * f) + ColorValue.red(withAlpha), ((ColorValue.green(withAlpha2) - ColorValue.green(withAlpha)) * f) + ColorValue.green(withAlpha), ((ColorValue.blue(withAlpha2) - ColorValue.blue(withAlpha)) * f) + ColorValue.blue(withAlpha), ((ColorValue.alpha(withAlpha2) - ColorValue.alpha(withAlpha)) * f) + ColorValue.alpha(withAlpha), ColorPalette.SRGB)));
        }
        gradientStops = pairArr;
        // focusShape rounds by paddingLarge, 20, and pressedShape by 20 + 2 = 22, one borderWidth
        // more.
        focusShape = ShapeFactory.of(paddingLarge);
        pressedShape = ShapeFactory.of(paddingLarge + borderWidth);
    }
}
