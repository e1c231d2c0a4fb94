package theme

import androidx.compose.ui.graphics.Color

/** The start of the promo pages' horizontal background gradient. */
val Color.Companion.GradientStart: Color
    get() = ColorTokens.primary

/** The end of the promo pages' horizontal background gradient. */
val PromoGradientEndColor: Color = ColorTokens.background
