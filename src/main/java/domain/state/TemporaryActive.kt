/*
 * Temporary-activation status that shows the active-until text in primary text colour on a solid
 * secondary-colour brush.
 */
package domain.state

import androidx.compose.ui.graphics.SolidColor
import theme.ColorTokens
import tv.oneplusone.core.common.resources.PopcornText

data class TemporaryActive(val activeUntilText: PopcornText) : PackageStatus(
    activeUntilText,
    ColorTokens.textPrimary,
    SolidColor(ColorTokens.textSecondary)
)
