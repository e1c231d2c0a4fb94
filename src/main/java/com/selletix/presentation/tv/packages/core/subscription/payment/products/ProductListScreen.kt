// The product list screen, written from ProductListFragment and the state of ProductListViewModel.
package com.selletix.presentation.tv.packages.core.subscription.payment.products

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.SpacingToken
import app.tv.base.OnPackageConnectClick
import app.tv.base.OnPackageDetailsClick
import app.tv.base.OnTabFocused
import app.tv.base.PackageState
import app.tv.base.Success
import app.tv.base.BaseViewModelHolder as ProductListIntent
import app.ui.product.ProductCardUi
import com.kyivstar.tv.nonmarket.R
import kotlinx.coroutines.CoroutineScope
import com.selletix.presentation.tv.packages.core.subscription.list.PackageCard
import com.selletix.presentation.tv.packages.core.subscription.payment.products.contract.OnBackClick
import com.selletix.presentation.tv.packages.core.subscription.payment.products.contract.OnCloseClick
import com.selletix.presentation.tv.packages.core.subscription.payment.products.contract.OnShowAllClick
import domain.state.PackageCardUi
import header.ScreenHeader
import payment.ui.PackagesSectionUi
import payment.ui.ProductsSectionUi
import theme.ColorTokens
import typography.TextColors

/**
 * Shows a progress indicator until the offers load, then the title, the section tabs and the
 * selected section: package cards, or the product cards, which show their offer only. While a dialog covers the screen nothing on it
 * takes the focus. Every choice goes to onIntent.
 */
@Composable
fun ProductListScreen(state: PackageState, onIntent: (ProductListIntent) -> Unit, isCovered: Boolean) {
    // Until state is Success only a spinner is drawn; the return keeps the Success-only fields
    // below from being read.
    if (state !is Success) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }
    // isCovered is applied once on the whole column; the test tag lets UI tests find the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("ProductListScreen")
            .focusProperties { canFocus = !isCovered }
    ) {
        // weight(1f) gives the header all the width the close icon leaves, pushing the icon to the
        // right edge.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.weight(1f)) {
                // The header's back sends OnBackClick, while the separate icon sends OnCloseClick,
                // so back and close stay different intents.
                ScreenHeader(state.title) { onIntent(OnBackClick) }
            }
            // The icon's content description uses the close string, so it is announced even though
            // it has no visible label.
            Image(
                painter = painterResource(R.drawable.ic_icon_close),
                contentDescription = stringResource(R.string.close),
                modifier = Modifier
                    .padding(top = SpacingToken.headerTop, end = SpacingToken.screenHorizontalPadding)
                    .clickable { onIntent(OnCloseClick) },
            )
        }
        Row(
            modifier = Modifier.padding(horizontal = SpacingToken.screenHorizontalPadding, vertical = SpacingToken.medium),
            horizontalArrangement = Arrangement.spacedBy(SpacingToken.TabSpacing),
        ) {
            // The tab row gets no FocusRequester here, so this screen sets no initial focus on a
            // tab.
            state.tabs.tabs.forEach { tab ->
                val isSelected = tab.id == state.tabs.selectedId
                // Focusing a tab and clicking it both emit OnTabFocused, so moving along the tabs
                // with the D-pad switches the section without a press.
                Text(
                    text = stringResource(tab.titleResId),
                    style = if (isSelected) TextColors.titleStyle() else TextColors.subtitle(),
                    modifier = Modifier
                        .onFocusChanged { if (it.isFocused) onIntent(OnTabFocused(tab.id)) }
                        .clickable { onIntent(OnTabFocused(tab.id)) }
                        .padding(SpacingToken.TabPadding),
                )
            }
        }
        // The first section whose getType() equals selectedSection is shown. If none matches, or
        // it is neither subclass, no cards are drawn, but the show-all button can still appear.
        when (val section = state.sections.firstOrNull { it.getType() == state.selectedSection }) {
            is PackagesSectionUi -> {
                // Only PackageCardUi entries of the package row are drawn; anything else in the
                // row is dropped.
                val cards = section.packageRow.tabs.filterIsInstance<PackageCardUi>()
                // One requester per card, rebuilt when the card list changes, so cardFocus[index]
                // always lines up with the card at that index.
                val cardFocus = remember(cards) { cards.map { FocusRequester() } }
                LazyRow(
                    contentPadding = PaddingValues(horizontal = SpacingToken.screenHorizontalPadding),
                    horizontalArrangement = Arrangement.spacedBy(SpacingToken.itemSpacing),
                ) {
                    // itemsIndexed supplies the index used to pick each card's requester.
                    itemsIndexed(cards) { index, card ->
                        // The first card's connect button takes the focus once the card is laid out (a row composes its
                        // items as it measures them).
                        LaunchedEffect(cardFocus, block = ProductListScreenKtProductListSuccessState11(index != 0, cardFocus, 0, null) as suspend CoroutineScope.() -> Unit)
                        // connectModifier puts the requester on the connect button only; clicks go
                        // out as the app.tv.base package intents carrying the card.
                        PackageCard(
                            card = card,
                            onConnect = { onIntent(OnPackageConnectClick(card)) },
                            onDetails = { onIntent(OnPackageDetailsClick(card)) },
                            connectModifier = Modifier.focusRequester(cardFocus[index]),
                        )
                    }
                }
            }
            is ProductsSectionUi -> {
                // Only ProductCardUi entries are kept, and ProductCard sets no click handler on
                // them.
                val products = section.products.filterIsInstance<ProductCardUi>()
                // The products row uses the same padding and spacing as the packages row, so
                // switching sections keeps cards aligned.
                LazyRow(
                    contentPadding = PaddingValues(horizontal = SpacingToken.screenHorizontalPadding),
                    horizontalArrangement = Arrangement.spacedBy(SpacingToken.itemSpacing),
                ) {
                    // No key is given, so items are tracked by position in the list.
                    items(products) { product ->
                        ProductCard(product)
                    }
                }
            }
        }
        // Shown while the list hides some of the packages.
        if (state.hasAdditionalOffers) {
            // The button sits below the selected section and sends OnShowAllClick, whichever
            // section is shown.
            Button(
                onClick = { onIntent(OnShowAllClick) },
                modifier = Modifier.padding(horizontal = SpacingToken.screenHorizontalPadding, vertical = SpacingToken.medium),
            ) {
                // The label is a fixed string resource, not text from the state.
                Text(text = stringResource(R.string.payment_additional_offers))
            }
        }
    }
}

/** One product: its title, price, its discount percent when it has one, and its description. */
@Composable
private fun ProductCard(product: ProductCardUi) {
    // Same width, background and padding as PackageCard, so product and package cards look alike.
    Column(
        modifier = Modifier
            .width(SpacingToken.textWidth)
            .background(ColorTokens.cardBackground)
            .padding(SpacingToken.contentDefaultPadding),
        verticalArrangement = Arrangement.spacedBy(SpacingToken.labelSpacing),
    ) {
        // The title always shows; the price line and optional texts follow beneath it.
        Text(text = product.title, style = TextColors.titleStyle())
        // A null price becomes empty, leaving a leading space: price null and suffix "UAH" give "
        // UAH".
        Text(text = "${product.price.orEmpty()} ${product.priceSuffix}", style = TextColors.priceStyle())
        // The discount shows only when isShowBadgeText is set and oldPrice is not null.
        if (product.isShowBadgeText) {
            // oldPrice is printed as a percent: an oldPrice of 30 shows "-30%".
            product.oldPrice?.let { Text(text = "-$it%", style = TextColors.descriptionStyle()) }
        }
        // A null description adds no Text.
        product.description?.let { Text(text = it, style = TextColors.bodyStyle()) }
    }
}
