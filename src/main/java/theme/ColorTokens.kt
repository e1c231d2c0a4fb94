package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * The app's design colours on its dark TV background. Compose code reads them as Color; the Java
 * token tables (badge states, layout defaults) read the @JvmField ones as packed colour longs.
 */
object ColorTokens {
    val background = Color(0xFF101018)
    val backgroundColor = background
    val cardBackground = Color(0xFF202030)
    val tabRowBackground = Color(0xFF181828)
    val buttonBackground = Color(0xFF2F5FE8)
    val divider = Color(0x33FFFFFF)
    val primary = Color(0xFF2F5FE8)
    val error = Color(0xFFE53935)

    val textPrimary = Color.White
    val textColor = textPrimary
    val labelColor = textPrimary
    val badgeText = textPrimary
    val receiptText = textPrimary
    val textSecondary = Color(0x99FFFFFF)
    val secondaryText = textSecondary
    val subtitleText = textSecondary
    val descriptionText = textSecondary
    val descriptionTextColor = textSecondary
    val tertiaryText = Color(0x66FFFFFF)
    val legalText = tertiaryText
    val ScrollbarColor = Color(0x66FFFFFF)

    val discountBackground = Color(0xFFE53935)
    val specialOfferBackground = Color(0xFFFF9800)

    /** Alpha of content drawn in a disabled state. */
    const val disabledAlpha = 0.38f

    @JvmField val surface: Long = packed(Color(0xFF181828))
    @JvmField val gradientStart: Long = packed(Color(0x00101018))
    @JvmField val gradientEnd: Long = packed(Color(0xFF101018))
    @JvmField val ACTIVE: Long = packed(Color(0xFF2F5FE8))
    @JvmField val INACTIVE: Long = packed(Color(0x33FFFFFF))
    @JvmField val timeoutColor: Long = packed(Color(0xFFE53935))
    @JvmField val tintColor: Long = packed(Color.White)
    @JvmField val promoBadgeColor: Long = packed(Color.White)
    @JvmField val promoBadgeBackground: Long = packed(Color(0xFFE53935))
    @JvmField val awaitPaymentBadgeColor: Long = packed(Color.White)
    @JvmField val awaitPaymentBadgeBackground: Long = packed(Color(0xFFFF9800))

    /** A solid brush of one of the packed colours above. */
    @JvmStatic
    fun solidColor(packed: Long): SolidColor = SolidColor(Color(packed.toULong()))

    private fun packed(color: Color): Long = color.value.toLong()
}
