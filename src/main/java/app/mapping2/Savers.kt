// Stands in for Compose ui-text's SaversKt: its save helper and the savers of the text style parts, under the names the app's saver lambdas use.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mapping2

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.SpanStyleSaver
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

/**
 * Exposes Compose's internal text savers under public names; most entries are getters that forward
 * to the library's saver on each read, and three are built here.
 */
object Savers {
    /**
     * Forwards to the library's save helper, which turns value into its saveable form using the
     * given saver within scope.
     */
    fun <T : Saver<Original, Saveable>, Original, Saveable> save(value: Original?, saver: T, scope: SaverScope): Any =
        androidx.compose.ui.text.save(value, saver, scope)

    /**
     * SpanStyleSaver is a top-level library value, not a companion member like the other savers.
     */
    val spanStyleSaver: Saver<SpanStyle, Any> get() = SpanStyleSaver
    val textAlignSaver: Saver<TextAlign, Any> get() = TextAlign.Saver
    val textDirectionSaver: Saver<TextDirection, Any> get() = TextDirection.Saver
    val textUnitSaver: Saver<TextUnit, Any> get() = TextUnit.Saver
    val textIndentSaver: Saver<TextIndent, Any> get() = TextIndent.Saver
    val lineHeightStyleSaver: Saver<LineHeightStyle, Any> get() = LineHeightStyle.Saver
    /**
     * Saves an alignment as its topRatio float and restores it by casting back, so a ratio of 0.5
     * round-trips as 0.5f; restoring anything other than a Float throws ClassCastException.
     */
    val lineHeightAlignmentSaver: Saver<LineHeightStyle.Alignment, Any> =
        Saver(save = { it.topRatio }, restore = { LineHeightStyle.Alignment(it as Float) })
    /**
     * Trim and Mode each keep only their packed Int value; restore casts to Int, so the saved form
     * must come from the same saver.
     */
    val lineHeightTrimSaver: Saver<LineHeightStyle.Trim, Any> =
        Saver(save = { it.value }, restore = { LineHeightStyle.Trim(it as Int) })
    val lineHeightModeSaver: Saver<LineHeightStyle.Mode, Any> =
        Saver(save = { it.value }, restore = { LineHeightStyle.Mode(it as Int) })
    val hyphensSaver: Saver<Hyphens, Any> get() = Hyphens.Saver
    val colorSaver: Saver<Color, Any> get() = Color.Saver
    val fontWeightSaver: Saver<FontWeight, Any> get() = FontWeight.Saver
    val fontStyleSaver: Saver<FontStyle, Any> get() = FontStyle.Saver
    val fontSynthesisSaver: Saver<FontSynthesis, Any> get() = FontSynthesis.Saver
    val baselineShiftSaver: Saver<BaselineShift, Any> get() = BaselineShift.Saver
    val textGeometricTransformSaver: Saver<TextGeometricTransform, Any> get() = TextGeometricTransform.Saver
    val localeListSaver: Saver<LocaleList, Any> get() = LocaleList.Saver
    val textDecorationSaver: Saver<TextDecoration, Any> get() = TextDecoration.Saver
    /**
     * Like every getter here, this looks up the library's saver on each access, so this object
     * holds no copy of it.
     */
    val shadowSaver: Saver<Shadow, Any> get() = Shadow.Saver
}
