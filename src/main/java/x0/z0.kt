// Stands in for Compose material3's Text under its minified name (b): the composable form, and the compiled form that takes the composer and a default mask (a set bit leaves that parameter at Text's default).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package x0

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Two overloads of b wrap Text: a composable one with four parameters, and a compiled one whose
 * arguments come in packed form and whose mask chooses which ones fall back to Text's defaults.
 */
object z0 {
    /**
     * Passes its arguments straight to Text; when omitted, color is Color.Unspecified and style is
     * read from LocalTextStyle at the call site.
     */
    @Composable
    fun b(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        style: TextStyle = LocalTextStyle.current,
    ) = Text(text = text, modifier = modifier, color = color, style = style)

    /**
     * Each optional parameter has its own mask bit, and text always passes through. Colour and
     * sizes arrive as longs and are rebuilt with Color(toULong()) and TextUnit(long). For example,
     * mask 6 (2 or 4) gives the plain Modifier and Color.Unspecified, while every other argument
     * is used as given.
     */
    @JvmStatic
    fun b(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: FontStyle?,
        letterSpacing: Long,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        mask: Int,
    ) {
        // A null modifier or style also falls back to the default even when its bit is clear; the
        // lambda is cast to its compiled (Composer, Int) shape and run with changed 0.
        val content: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = if (mask and 2 != 0 || modifier == null) Modifier else modifier,
                color = if (mask and 4 != 0) Color.Unspecified else Color(color.toULong()),
                fontSize = if (mask and 8 != 0) TextUnit.Unspecified else TextUnit(fontSize),
                fontStyle = if (mask and 16 != 0) null else fontStyle,
                letterSpacing = if (mask and 128 != 0) TextUnit.Unspecified else TextUnit(letterSpacing),
                textAlign = if (mask and 512 != 0) null else textAlign,
                lineHeight = if (mask and 1024 != 0) TextUnit.Unspecified else TextUnit(lineHeight),
                overflow = if (mask and 2048 != 0) TextOverflow.Clip else TextOverflow(overflow),
                softWrap = if (mask and 4096 != 0) true else softWrap,
                maxLines = if (mask and 8192 != 0) Int.MAX_VALUE else maxLines,
                minLines = if (mask and 16384 != 0) 1 else minLines,
                style = if (mask and 65536 != 0 || style == null) LocalTextStyle.current else style,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
