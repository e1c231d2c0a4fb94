// For Compose's TextStyle: a is its copy with a default mask (a set bit keeps the style's own value: 0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing, 17 lineHeight, 19 platformStyle, 20 lineHeightStyle).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mapping2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit

/**
 * Each field is picked by one bit of mask: a set bit keeps the value from style, and a clear bit
 * takes the argument, even a null one. Color and the three sizes arrive as packed Longs and are
 * wrapped again: color through toULong into Color, the others into TextUnit. For example, mask 3
 * keeps the color and font size from style and takes the weight, family, letter spacing, line
 * height, platform style and line height style from the arguments.
 */
fun TextStyle.Companion.a(
    style: TextStyle,
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    lineHeight: Long,
    platformStyle: PlatformTextStyle?,
    lineHeightStyle: LineHeightStyle?,
    mask: Int,
): TextStyle = style.copy(
    color = if (mask and 1 != 0) style.color else Color(color.toULong()),
    fontSize = if (mask and 2 != 0) style.fontSize else TextUnit(fontSize),
    fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
    fontFamily = if (mask and 32 != 0) style.fontFamily else fontFamily,
    letterSpacing = if (mask and 128 != 0) style.letterSpacing else TextUnit(letterSpacing),
    lineHeight = if (mask and 131072 != 0) style.lineHeight else TextUnit(lineHeight),
    platformStyle = if (mask and 524288 != 0) style.platformStyle else platformStyle,
    lineHeightStyle = if (mask and 1048576 != 0) style.lineHeightStyle else lineHeightStyle,
)
