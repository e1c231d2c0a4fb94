// The tariff screen's sizes, written from TariffScreenKt over the shared dimension table.
package tariff.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.SpacingToken

/**
 * The tariff cards and their loading placeholders share these sizes, so the row keeps its layout
 * when the tariffs arrive.
 */
object TariffDimensions {
    /** Between two cards, in dp as a plain float. */
    val cardSpacing: Float = DimensionConstants.cardSpacing
    val horizontalPadding: Dp = SpacingToken.screenHorizontalPadding
    val cardWidth: Dp = DimensionConstants.cardWidthLarge.dp
    val cardHeight: Dp = DimensionConstants.cardWidthMedium.dp
}
