/*
 * Draws one entry of the payment methods list in Compose. The item's runtime type decides what is
 * drawn: a header becomes a plain title, and a card or web QR entry becomes a clickable row whose
 * icon, title and subtitle come from one when expression. Each row keeps its own focus flag, which
 * recolours its background and reports focus to the caller.
 */
package com.selletix.presentation.tv.payment.core.methods

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.composeColor
import com.ixdezo.android.payment.domain.model.CreditCard.CardType
import com.kyivstar.tv.nonmarket.R
import typography.TextColors
import ui.payment.model.Card
import ui.payment.model.Header
import ui.payment.model.PaymentMethodUi
import ui.payment.model.WebQR

/**
 * One row of the payment methods list: a section title for a [Header], otherwise a focusable card
 * with the method's icon and its name: a saved card's masked number above its type, or for a web
 * method the payment on the phone it opens. [onFocused] runs when the card takes focus, [onClick]
 * when it is pressed.
 */
@Composable
fun PaymentMethodCard(
    item: PaymentMethodUi,
    onClick: () -> Unit,
    onFocused: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A header returns before any focus or click handling, so it can never take focus; the
    // caller's modifier goes on the text instead.
    if (item is Header) {
        Text(text = item.title, style = TextColors.subtitleStyle(), modifier = modifier.padding(vertical = 12.dp))
        return
    }
    // For a card, the title is its subtitle field and the second line is the card type: MASTERCARD
    // picks the Mastercard string and every other type picks the Visa one. A web QR shows a fixed
    // title with no second line. Any other item gets no icon and an empty title.
    val (iconResId, label, subtitle) = when (item) {
        is Card -> Triple(item.iconResId, item.subtitle, stringResource(
            if (item.cardType == CardType.MASTERCARD) R.string.payment_card_type_mastercard else R.string.payment_card_type_visa
        ))
        is WebQR -> Triple(item.iconResId, stringResource(R.string.payment_qr_title), null)
        else -> Triple(null, "", null)
    }
    // Remembered per row, so it survives recomposition but resets to false when the row leaves
    // composition.
    var focused by remember { mutableStateOf(false) }
    // clip runs before background so the colour keeps the rounded corners, and onFocusChanged sits
    // before clickable so it sees the focus of the node that clickable adds.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background((if (focused) R.color.primary300 else R.color.lightOpacity).composeColor())
            .onFocusChanged {
                focused = it.isFocused
                // Called only when the row gains focus, not when it loses it.
                if (it.isFocused) onFocused()
            }
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Skipped when no icon resource is known; the icon is decorative and has no content
        // description.
        iconResId?.let { Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(32.dp)) }
        Column {
            Text(text = label, style = TextColors.titleStyle())
            subtitle?.let { Text(text = it, style = TextColors.descriptionStyle()) }
        }
    }
}
