// Stands in for Compose ui-text's Savers_androidKt: the savers of the Android-only text style parts.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mapping2

import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextMotion

/**
 * Public handles on the Android-only text savers that Compose keeps internal; four of them forward
 * to the library's own saver on each read.
 */
object ExtraSavers {
    val platformParagraphStyleSaver: Saver<PlatformParagraphStyle, Any> get() = PlatformParagraphStyle.Saver
    val lineBreakSaver: Saver<LineBreak, Any> get() = LineBreak.Saver
    val textMotionSaver: Saver<TextMotion, Any> get() = TextMotion.Saver
    /**
     * Linearity is saved as its Int value and restored by wrapping that Int again; it is internal,
     * so only this module can use it.
     */
    internal val textMotionLinearitySaver: Saver<TextMotion.Linearity, Any> =
        Saver(save = { it.value }, restore = { TextMotion.Linearity(it as Int) })
    val emojiSupportMatchSaver: Saver<EmojiSupportMatch, Any> get() = EmojiSupportMatch.Saver
}
