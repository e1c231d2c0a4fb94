// The package list screen, written from PackageListFragment and the state and events of PackageListViewModel.
package com.selletix.presentation.tv.packages.core.subscription.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.theme.SpacingToken
import domain.state.PackageCardUi
import header.ScreenHeader
import theme.ColorTokens
import typography.TextColors
import ui.screen.OnConnectClick
import ui.screen.OnDetailsClick
import ui.screen.OnDismiss
import ui.screen.OnTabSelected
import ui.screen.PackagesEvent
import ui.screen.PackagesUiState
import ui.screen.Success

/**
 * Shows a progress indicator until the packages load, then the header, the tabs and the cards of
 * the selected tab's group, the selected tab focused. Every choice goes to onEvent.
 */
@Composable
fun PackageListScreen(state: PackagesUiState, onEvent: (PackagesEvent) -> Unit) {
    // Any state other than Success shows only a centred spinner; the early return lets the code
    // below use state as Success through the smart cast.
    if (state !is Success) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }
    // One FocusRequester per tab id, rebuilt only when the tab list changes, so recompositions
    // keep the requesters attached to the tab texts. With duplicate ids, associate keeps the last
    // requester and those tabs share it.
    val tabFocus = remember(state.tabs.tabs) { state.tabs.tabs.associate { it.id to FocusRequester() } }
    // Keyed on Unit, so focus moves to the selected tab only once, on first composition; a later
    // selectedId change does not refocus. When no requester matches selectedId, the safe call
    // skips focusing.
    LaunchedEffect(Unit) { tabFocus[state.tabs.selectedId]?.requestFocus() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("PackageListScreen")
    ) {
        // The title comes from a string resource id; the header's back action is reported as
        // OnDismiss.
        ScreenHeader(stringResource(state.header.titleResId)) { onEvent(OnDismiss) }
        Row(
            modifier = Modifier.padding(horizontal = SpacingToken.screenHorizontalPadding, vertical = SpacingToken.medium),
            horizontalArrangement = Arrangement.spacedBy(SpacingToken.TabSpacing),
        ) {
            // Tabs are plain clickable Texts. A click only emits OnTabSelected, and the selected
            // style moves when the next state arrives with the new selectedId.
            state.tabs.tabs.forEach { tab ->
                val isSelected = tab.id == state.tabs.selectedId
                Text(
                    text = stringResource(tab.titleResId),
                    style = if (isSelected) TextColors.titleStyle() else TextColors.subtitle(),
                    modifier = Modifier
                        .focusRequester(tabFocus.getValue(tab.id))
                        .clickable { onEvent(OnTabSelected(tab.id)) }
                        .padding(SpacingToken.TabPadding),
                )
            }
        }
        // The selected group's row holds its package cards in the order the view model looks
        // them up by.
        val cards = state.selectedGroup()?.packagesRow?.tabs.orEmpty().filterIsInstance<PackageCardUi>()
        // With no selected group or no PackageCardUi entries, cards is empty and the row shows
        // nothing.
        LazyRow(
            contentPadding = PaddingValues(horizontal = SpacingToken.screenHorizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(SpacingToken.itemSpacing),
        ) {
            // The card object itself travels in OnConnectClick and OnDetailsClick, so the receiver
            // gets the exact PackageCardUi that was drawn.
            items(cards) { card ->
                PackageCard(
                    card = card,
                    onConnect = { onEvent(OnConnectClick(card)) },
                    onDetails = { onEvent(OnDetailsClick(card)) },
                )
            }
        }
    }
}

/** One package: its title, price and features, with the connect and details buttons. */
@Composable
internal fun PackageCard(card: PackageCardUi, onConnect: () -> Unit, onDetails: () -> Unit, connectModifier: Modifier = Modifier) {
    // A fixed-width card, so every card in the row has the same width whatever its text length.
    Column(
        modifier = Modifier
            .width(SpacingToken.textWidth)
            .background(ColorTokens.cardBackground)
            .padding(SpacingToken.contentDefaultPadding),
        verticalArrangement = Arrangement.spacedBy(SpacingToken.labelSpacing),
    ) {
        // The special-offer label sits above the title and is left out when null; endDateLabel
        // below follows the same rule.
        card.specialOfferLabel?.let { Text(text = it, style = TextColors.labelStyle()) }
        Text(text = card.title, style = TextColors.titleStyle())
        // Price and suffix are joined with one space: price "199" and suffix "UAH/month" give "199
        // UAH/month".
        Text(text = "${card.price} ${card.priceSuffix}", style = TextColors.priceStyle())
        card.endDateLabel?.let { Text(text = it, style = TextColors.descriptionStyle()) }
        // One Text per feature line, in list order; an empty list adds nothing.
        card.features.forEach { Text(text = it, style = TextColors.bodyStyle()) }
        // Without connectButtonText there is no connect button, and connectModifier, with any
        // focusRequester a caller put in it, goes unused.
        card.connectButtonText?.let { text ->
            Button(onClick = onConnect, modifier = connectModifier) { Text(text = text) }
        }
        // The details button is always present; its label is a string resource id.
        Button(onClick = onDetails) { Text(text = stringResource(card.detailsButtonTextRes)) }
    }
}
