// One card of the tariff row, written from TariffRow in TariffScreenKt.
package com.selletix.presentation.tv.packages.core.subscription.payment.tariff

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import app.tariff.TariffCard
import app.tariff.TariffCardUi
import tariff.ui.TariffDimensions

/**
 * Shows the card at index of list; a focused card records its index in focusSelection, so the row
 * focuses it again when new tariffs arrive. Clicking sends the card to onEvent.
 */
@Composable
fun TariffItemRow(
    item: TariffCardUi,
    index: Int,
    list: List<TariffCardUi>,
    focusRequester: FocusRequester,
    focusSelection: MutableState<Int>,
    onEvent: (TariffCardUi) -> Unit,
) {
    TariffCard(
        title = item.title,
        price = item.price,
        priceSuffix = item.priceSuffix,
        totalText = item.totalText,
        modifier = Modifier
            .testTag("TariffItem${index + 1}of${list.size}")
            .width(TariffDimensions.cardWidth)
            .height(TariffDimensions.cardHeight)
            .focusRequester(focusRequester)
            .onFocusChanged { if (it.isFocused) focusSelection.value = index },
        isHighlighted = item.isHighlighted,
        badge = item.badge,
        onClick = { onEvent(item) },
    )
}
