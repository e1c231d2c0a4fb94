/*
 * Renders a tappable tariff card with Jetpack Compose. TariffCard holds a MutableInteractionSource
 * and attaches a clickable with no indication. It turns the source's pressed state into a plain
 * Boolean and passes it to TariffCardContent. TariffCardContent keeps no state of its own: it
 * builds a modifier chain from the pressed and highlighted flags. Inside one Box it then places a
 * title-and-badge row at the top, a price row at the start edge and a centred total line at the
 * bottom. The badge's background and text colour depend on whether the badge is a Discount or a
 * SpecialOffer.
 */
package app.tariff

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import theme.ColorTokens
import app.subscription.payment.Discount
import app.subscription.payment.SpecialOffer
import app.subscription.payment.TextProvider
import typography.TextColors
import app.theme.SpacingToken

@Composable
fun TariffCard(
    title: String,
    price: String,
    priceSuffix: String,
    totalText: String?,
    modifier: Modifier,
    isHighlighted: Boolean,
    badge: TextProvider?,
    onClick: () -> Unit,
) {

    // remember keeps one interaction source across recompositions, so the pressed state collected
    // below follows the same source the clickable reports to.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()

    // With indication set to null there is no ripple, so the border drawn in TariffCardContent
    // while isPressed is true is the only visual press feedback.
    val cardModifier = modifier
        .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)

    TariffCardContent(
        title = title,
        price = price,
        priceSuffix = priceSuffix,
        totalText = totalText,
        isPressed = isPressed.value,
        modifier = cardModifier,
        isHighlighted = isHighlighted,
        badge = badge,
    )
}

@Composable
fun TariffCardContent(
    title: String,
    price: String,
    priceSuffix: String,
    totalText: String?,
    isPressed: Boolean,
    modifier: Modifier,
    isHighlighted: Boolean,
    badge: TextProvider?,
) {
    val backgroundModifier = if (isHighlighted) {
        // The draw lambda is remembered so drawBehind gets the same instance on each
        // recomposition; it fills the clipped area with the primary colour at 0.1 alpha instead of
        // the card background colour.
        val highlightBackground = remember<DrawScope.() -> Unit> {
            { drawRect(ColorTokens.primary, alpha = 0.1f) }
        }
        Modifier.drawBehind(highlightBackground)
    } else {
        Modifier.background(ColorTokens.cardBackground, RectangleShape)
    }
    // A pressed card is outlined with a border
    val borderModifier = if (isPressed) {
        Modifier.border(TariffCardDefaults.borderWidth, ColorTokens.primary, TariffCardDefaults.borderShape)
    } else {
        Modifier
    }
    // Order matters: the border goes on before the outer padding so it sits at the outer edge,
    // clipping to cardShape comes before the background so the fill follows that shape, and the
    // content padding is innermost.
    val cardModifier = modifier
        .then(borderModifier)
        .padding(TariffCardDefaults.outerPadding)
        .clip(TariffCardDefaults.cardShape)
        .then(backgroundModifier)
        .padding(TariffCardDefaults.contentPadding)

    Box(modifier = cardModifier) {
        Row(
            modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(Modifier.width(SpacingToken.titleIndent))
            Text(
                text = title,
                color = ColorTokens.primary,
                style = TextColors.titleStyle(),
            )
            Spacer(Modifier.width(SpacingToken.badgeGap))
            // For a null badge the text is empty and the background transparent, but the
            // horizontal and vertical padding still apply, so the badge slot keeps its padded
            // size.
            Text(
                text = badge?.text ?: "",
                modifier = Modifier
                    .background(
                        when (badge) {
                            is Discount -> ColorTokens.discountBackground
                            is SpecialOffer -> ColorTokens.specialOfferBackground
                            else -> Color.Transparent
                        },
                        TariffCardDefaults.badgeShape,
                    )
                    .padding(
                        horizontal = SpacingToken.badgeHorizontalPadding,
                        vertical = SpacingToken.badgeVerticalPadding,
                    ),
                color = if (badge is SpecialOffer) {
                    // Only a SpecialOffer badge uses the primary colour for its text; a Discount
                    // or any other provider uses badgeText.
                    ColorTokens.primary
                } else {
                    ColorTokens.badgeText
                },
                style = TextColors.bodyStyle(),
            )
        }
        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // copy keeps the rest of priceStyle but sets a 16sp font inside a 44sp line height,
            // which makes the price row taller than the font alone would.
            Text(
                text = price,
                color = ColorTokens.primary,
                style = TextColors.priceStyle().copy(
                    fontSize = 16.sp,
                    lineHeight = 44.sp,
                ),
            )
            Spacer(Modifier.width(SpacingToken.priceGap))
            Text(
                text = priceSuffix,
                color = ColorTokens.secondaryText,
                style = TextColors.bodyStyle(),
            )
        }
        // A null totalText becomes an empty string, so the bottom line is still laid out, centred
        // across the full width.
        Text(
            text = totalText ?: "",
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
            color = ColorTokens.tertiaryText,
            textAlign = TextAlign.Center,
            style = TextColors.bodyStyle(),
        )
    }
}
