package theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The colour set Compose screens read through [LocalAppColors]; the defaults take the app's dark
 * TV palette from [ColorTokens].
 */
@Immutable
class AppColors(
    val textPrimary: Color = ColorTokens.textPrimary,
    val primaryText: Color = ColorTokens.textPrimary,
    val textColor: Color = ColorTokens.textPrimary,
    val highlightColor: Color = ColorTokens.primary,
    val backButtonBackground: Color = Color.Transparent,
    val backButtonFocusedBackground: Color = ColorTokens.primary,
    val loadingBackground: Color = Color(0x99000000),
) {
    companion object {
        val buttonBackground = ColorTokens.cardBackground
        val screenBackground = ColorTokens.background
    }
}

val LocalAppColors = staticCompositionLocalOf { AppColors() }
