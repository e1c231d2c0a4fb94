// Stands in for Compose PaddingKt under its minified name (q/n/p padding, a/b PaddingValues; q and b take the default mask of the $default form),
// merged with Spacer in its compiled form (c).
package f0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Static helpers for Java callers that build padding modifiers, padding values and a spacer. Every
 * float size is read as dp.
 */
object c_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(composer: Composer, modifier: Modifier) {
        // The spacer's size comes only from the given modifier. The lambda is then called directly
        // with the caller's composer and 0 as its changed flags.
        val content: @Composable () -> Unit = { Spacer(modifier) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /**
     * Each set mask bit zeroes one side in place of the passed value: 1 start, 2 top, 4 end, 8
     * bottom. For example, mask 5 with all sides 8 gives start 0, top 8, end 0, bottom 8.
     */
    @JvmStatic
    fun q(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = (if (mask and 1 != 0) 0f else start).dp,
            top = (if (mask and 2 != 0) 0f else top).dp,
            end = (if (mask and 4 != 0) 0f else end).dp,
            bottom = (if (mask and 8 != 0) 0f else bottom).dp,
        )

    /**
     * The horizontal value goes to start and end, and the vertical value goes to top and bottom.
     */
    @JvmStatic
    fun n(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /**
     * Like q, but every side is taken exactly as passed.
     */
    @JvmStatic
    fun p(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    /**
     * The same inset on all four sides.
     */
    @JvmStatic
    fun a(all: Float): PaddingValues = PaddingValues(all.dp)

    /**
     * Uses the same mask bits as q, and mask 0 keeps all four values.
     */
    @JvmStatic
    fun b(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues =
        PaddingValues(
            start = (if (mask and 1 != 0) 0f else start).dp,
            top = (if (mask and 2 != 0) 0f else top).dp,
            end = (if (mask and 4 != 0) 0f else end).dp,
            bottom = (if (mask and 8 != 0) 0f else bottom).dp,
        )
}
