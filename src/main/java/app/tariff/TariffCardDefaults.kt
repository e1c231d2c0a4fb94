package app.tariff

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Sizes and shapes of the tariff card: the pressed border runs outside the outer padding, so its
 * corners are the card's corners plus that padding.
 */
object TariffCardDefaults {
    val borderWidth = 2.dp
    val outerPadding = 2.dp
    val contentPadding = 12.dp
    val cardShape = RoundedCornerShape(20.dp)
    val borderShape = RoundedCornerShape(22.dp)
    val badgeShape = RoundedCornerShape(24.dp)
}
