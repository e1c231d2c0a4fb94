/*
 * Shows the tariff-period choice screen of the TV payment flow and turns a card press back into a
 * tariff event. TariffContent switches on the state: while loading it shows the header over
 * shimmer placeholders, and on success it hands the tariffs to TariffScreen. TariffScreen maps
 * each tariff to a card model keyed by its header and gives TariffRow a callback that finds the
 * tariff again from a card. TariffRow lays the cards out in a horizontal lazy list and, whenever a
 * new list arrives, scrolls to the saved index and moves focus there.
 */
@file:JvmName("TariffScreenKt")

package com.selletix.presentation.tv.packages.core.subscription.payment.tariff

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.AppColors
import com.kyivstar.tv.nonmarket.R
import tariff.ui.TariffDimensions as DimensionConstants
import header.ScreenHeader
import app.ui.util3.shimmerModifier as shimmerEffect
import app.tariff.TariffCardDefaults
import app.tariff.TariffCardUi
import tariffs.TariffsState
import tariffs.Success
import tariffs.TariffEvent as AppEvent
import tariffs.OnTariffClick as TariffRowAppEvent

@Composable
fun TariffRow(list: ArrayList<TariffCardUi>, onEvent: (TariffCardUi) -> Unit) {
    val listState = rememberLazyListState()
    // Keyed on the list, so a new list gets a fresh set of requesters of the same size, one per
    // item index given by itemsIndexed below.
    val focusRequesters = remember(list) { List(list.size) { FocusRequester() } }
    // Index of the card that holds the focus, kept across recreation
    val focusSelection = rememberSaveable { mutableStateOf(0) }

    // Brings the selected card into view and focuses it whenever a new list arrives
    LaunchedEffect(list) {
        if (list.isNotEmpty()) {
            // The saved index may come from a longer list, so it is clamped, e.g. saved 4 with
            // three cards gives 2; the isNotEmpty guard matters because coerceIn(0, -1) would
            // throw on an empty list.
            val index = focusSelection.value.coerceIn(0, list.lastIndex)
            // Scrolling first and waiting until the card is laid out makes it composed, so its focus
            // requester is attached before the focus request.
            listState.scrollToItem(index)
            // Suspends until the target index appears among the visible items; first completes on
            // the first true value, and the effect is cancelled if the list changes meanwhile.
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.any { it.index == index } }
                .first { it }
            focusRequesters[index].requestFocus()
        }
    }

    LazyRow(
        modifier = Modifier.testTag("TariffRow"),
        state = listState,
        contentPadding = PaddingValues(horizontal = DimensionConstants.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(DimensionConstants.cardSpacing.dp),
    ) {
        // Each card gets the requester at its own index and the shared selection state.
        itemsIndexed(list) { index, item ->
            TariffItemRow(
                item = item,
                index = index,
                list = list,
                focusRequester = focusRequesters[index],
                focusSelection = focusSelection,
                onEvent = onEvent
            )
        }
    }
}

@Composable
fun TariffContent(
    state: TariffsState,
    onEvent: (AppEvent) -> Unit,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit = {}
) {
    when (state) {
        // While loading, the primary action serves as the back handler for the header.
        TariffsState.Loading -> TariffPeriodSection(onPrimaryAction)
        is Success -> {
            TariffScreen(
                state = state,
                onEvent = onEvent,
                onBack = onPrimaryAction
            )
        }
    }
}


@Composable
fun TariffScreen(
    state: Success,
    onEvent: (AppEvent) -> Unit,
    onBack: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("TariffScreen")
            .background(AppColors.screenBackground)
    ) {
        ScreenHeader(stringResource(R.string.payment_tariff_period_title), onBack)
        Spacer(modifier = Modifier.height(30.dp))
        // Cards are rebuilt on each recomposition, and the first tariff is the highlighted card; a
        // null header becomes an empty id.
        val cards = state.tariffs.mapIndexedTo(ArrayList(state.tariffs.size)) { index, tariff ->
            TariffCardUi(
                id = tariff.header.orEmpty(),
                title = tariff.tariffPeriod,
                price = tariff.priceValue,
                totalText = tariff.totalSum,
                priceSuffix = tariff.currencyWithDuration,
                isHighlighted = index == 0,
                badge = tariff.badge,
            )
        }
        // Maps a pressed card back to its tariff by comparing ids; if several tariffs share a
        // header, such as two null headers, the first one wins, and if none matches, no event is
        // sent.
        val onCardEvent = remember(state, onEvent) {
            { card: TariffCardUi ->
                state.tariffs.firstOrNull { it.header.orEmpty() == card.id }
                    ?.let { onEvent(TariffRowAppEvent(it)) }
                // Gives the lambda a Unit result instead of the nullable result of the safe let
                // call.
                Unit
            }
        }
        TariffRow(
            list = cards,
            onEvent = onCardEvent
        )
    }
}

// Loading state: the header with placeholder cards in place of the tariffs
@Composable
fun TariffPeriodSection(onBack: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.screenBackground)
    ) {
        ScreenHeader(stringResource(R.string.payment_tariff_period_title), onBack)
        Spacer(modifier = Modifier.height(30.dp))
        Row(
            modifier = Modifier.padding(horizontal = DimensionConstants.horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(DimensionConstants.cardSpacing.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Always draws five placeholders, whatever the number of tariffs that later loads.
            repeat(5) {
                TariffIcon(
                    Modifier
                        .width(DimensionConstants.cardWidth)
                        .height(DimensionConstants.cardHeight)
                )
            }
        }
    }
}

@Composable
fun TariffIcon(modifier: Modifier) {
    // The clip comes before the shimmer so the effect stays inside the card shape.
    Box(modifier = modifier.clip(TariffCardDefaults.cardShape).shimmerEffect())
}
