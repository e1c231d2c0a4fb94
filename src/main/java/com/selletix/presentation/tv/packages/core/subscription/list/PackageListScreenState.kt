package com.selletix.presentation.tv.packages.core.subscription.list

import app.packages.PackageInfoItems
import app.tabs.model.TabUi
import app.tabs.model.TabsUi
import app.tv.packages.PackageGroupUi
import app.tv.packages.PackageListHeaderUi
import app.tv.packages.TabItems
import com.selletix.presentation.tv.packages.core.subscription.payment.SubscriptionItem
import domain.state.PackageCardUi
import payment.subscription.SubscriptionListData
import ui.screen.PackagesUiState
import ui.screen.Success

/**
 * The package list's screen state: one tab per list tab (its index is its id), and per tab the cards
 * of the items linked to it, in order. The items behind each tab's cards are kept on [viewModel], in
 * the cards' order, so a tapped card can be resolved back to its subscription.
 */
internal fun SubscriptionListData.toScreenState(viewModel: PackageListViewModel): PackagesUiState {
    val itemsByTab = items.groupBy { it.linkedTabIndex }
    val tabIds = tabs.indices.map { it.toString() }
    viewModel.itemsByGroup = tabs.indices.associate { index -> tabIds[index] to itemsByTab[index].orEmpty() }
    val selected = tabs.indexOfFirst { it.isSelected }.takeIf { it >= 0 } ?: 0
    return Success(
        header = PackageListHeaderUi(header),
        tabs = TabsUi(
            tabs.mapIndexed { index, tab -> TabUi(tabIds[index], tab.title, tab.description) },
            tabIds.getOrElse(selected) { "" }
        ),
        groups = tabs.indices.map { index ->
            PackageGroupUi(tabIds[index], TabItems(itemsByTab[index].orEmpty().map { it.subscription.toPackageCard() }))
        },
    )
}

/** A subscription's card: its package texts, the order's statistics and tier texts, and its button text. */
internal fun SubscriptionItem.toPackageCard(): PackageCardUi = PackageCardUi(
    title = subscriptionPackageUi.title,
    price = subscriptionPackageUi.price,
    priceSuffix = "${subscriptionPackageUi.priceUI.localizedCurrency}/${subscriptionPackageUi.productDuration.formatDuration()}",
    stats = PackageInfoItems.buildInfoItems(product),
    features = product.tierDisplayTexts,
    connectButtonText = product.btnText,
    isActive = isMyPackages,
    endDateLabel = endDate?.formattedDate,
    isSpecialOffer = hasCampaign,
    specialOfferLabel = campaignLabel,
)
