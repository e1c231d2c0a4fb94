// Stands in for an R8-merged helper class that holds Compose Material's text-selection contrast check
// (MaterialTextSelectionColors.kt): j is calculateContrastRatio(selectionColor, selectionColorAlpha,
// textColor, backgroundColor), which the library keeps private, written with the public colour calls.
package ph

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import kotlin.math.max
import kotlin.math.min

object a_2 {
    /**
     * The contrast ratio (1 to 21) of the text over the selection colour at the given alpha, laid
     * over the background, as the WCAG formula gives it.
     */
    @JvmStatic
    fun j(selectionColor: Color, selectionColorAlpha: Float, textColor: Color, backgroundColor: Color): Float {
        val compositeBackground = selectionColor.copy(alpha = selectionColorAlpha).compositeOver(backgroundColor)
        val compositeTextColor = textColor.compositeOver(compositeBackground)
        val foregroundLuminance = compositeTextColor.luminance() + 0.05f
        val backgroundLuminance = compositeBackground.luminance() + 0.05f
        return max(foregroundLuminance, backgroundLuminance) / min(foregroundLuminance, backgroundLuminance)
    }
}
