/*
 * Package status for the user's own package: the next-payment text in the primary text colour over
 * a two-stop linear gradient.
 */
package domain.state

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import theme.ColorTokens
import tv.oneplusone.core.common.resources.PopcornText

data class MyPackage(val nextPaymentText: PopcornText) : PackageStatus(
    nextPaymentText,
    ColorTokens.textPrimary,
    Brush.linearGradient(listOf(Color(0xFF0063C6), Color(0xFF229FFF)))
)
