/*
 * Builds the subscription screen data in one pass on the IO dispatcher. It fetches the available
 * orders and an optional balance, then sorts the orders into a "my packages" tab and an
 * "available" tab and decides which tabs to show. From the sorted tabs it produces two lists. The
 * header list has one header per tab, and each header's linkedItemIndex is the position of that
 * tab's first item. The item list is flat, and each item's linkedTabIndex points back to its tab.
 * A pay button is added only when a balance is present and the user is not restricted.
 */
package com.selletix.presentation.tv.packages.core.subscription.list.deprecated.usecase

import com.selletix.presentation.tv.packages.core.subscription.details.model.SubscriptionButton
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.balance.BalanceUseCase
import com.selletix.presentation.tv.packages.core.subscription.payment.SubscriptionItem
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.Order
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import domain.mapping.SubscriptionGroupMapper
import domain.mapping.SubscriptionItemMapper
import app.image2.UserRoleChecker
import api.SubscriptionApi as ContentStateStore
import payment.subscription.PaymentBalance as Balance2
import payment.subscription.SubscriptionListData
import payment.subscription.PaymentPackageItem as SubscriptionListItem
import payment.subscription.PaymentPackageTab as SubscriptionTabHeader
import model.token.Token as OrderTab
import model.token.PrimaryToken
import model.token.SecondaryToken

class GetSubscriptionListDataUseCase(
    private val configurationManager: ContentStateStore,
    private val balanceUseCase: BalanceUseCase,
    private val flatSubscriptionItemMapper: SubscriptionItemMapper,
    private val subscriptionGroupMapper: SubscriptionGroupMapper,
    private val commonResourcesAndSubscriptionProvider: UserRoleChecker,
) {

    suspend operator fun invoke(): SubscriptionListData = withContext(Dispatchers.IO) {
        val availableServiceOrders = configurationManager.getAvailableOrders().await()
        // Splits the result into the orders to group and a nullable balance, which is used at the
        // end for the balance state and the pay button.
        val (orders, balance) = balanceUseCase.addOptionalBalance(availableServiceOrders) { null }

        val myPackages = PrimaryToken(1)
        val available = SecondaryToken(2)

        val specialOffers = mutableListOf<AvailableOrder>()
        val regular = mutableListOf<AvailableOrder>()
        val additional = mutableListOf<AvailableOrder>()

        orders.forEach { order ->
            if (order.subscriptionStatus == Order.SubscriptionStatus.TEMPORARY_ACTIVE) {
                myPackages.add(order)
            } else {
                // Both my-packages and grace groups land in the first tab. The other three groups
                // are collected separately so they can be reordered below.
                when (subscriptionGroupMapper.mapSingle(order)) {
                    is SubscriptionItem.Group.MyPackages,
                    is SubscriptionItem.Group.MyGracePackages -> myPackages.add(order)

                    is SubscriptionItem.Group.SpecialOffer -> specialOffers += order
                    is SubscriptionItem.Group.Regular -> regular += order
                    is SubscriptionItem.Group.Additional -> additional += order
                }
            }
        }

        (specialOffers + regular + additional).forEach {
            // The concatenation puts every special offer before every regular order, and every
            // regular order before every additional one, whatever the fetched order.
            available.add(it)
        }

        val orderTabs = mutableListOf<OrderTab>()
        // An empty my-packages tab is still shown, but only for a known user whose isOtpAuth is
        // false. A null user or an OTP user hides it.
        if (myPackages.orders.isEmpty()) {
            val currentUser = commonResourcesAndSubscriptionProvider.getUser()
            if (currentUser?.isOtpAuth == false) {
                orderTabs += myPackages
            }
        } else {
            orderTabs += myPackages
        }

        if (available.orders.isNotEmpty()) {
            orderTabs += available
        }

        // Guarantees at least one tab: if both tabs were left out, the empty my-packages tab is
        // shown.
        if (orderTabs.isEmpty()) {
            orderTabs += myPackages
        }

        val headers = mutableListOf<SubscriptionTabHeader>()
        // Headers and items are both built from this one sorted list, which keeps linkedItemIndex
        // and linkedTabIndex consistent with each other.
        val sortedTabs = orderTabs.sortedBy { it.sortOrder }
        // The accumulator is the flat index of each tab's first item. For example, with 2 orders
        // in the first tab and 3 in the second, the headers get linkedItemIndex 0 and 2, and only
        // the first header is selected.
        sortedTabs.foldIndexed(0) { index, acc, tab ->
            val title = when (tab) {
                is PrimaryToken -> R.string.subscription_list_tab_my_packages
                is SecondaryToken -> R.string.subscription_list_tab_available
            }
            val emptyListText = if (tab.orders.isEmpty()) {
                // An empty tab gets the "my packages empty" text if some other tab has orders.
                // Otherwise it gets the "all packages empty" text.
                if (sortedTabs.any { it !== tab && it.orders.isNotEmpty() }) {
                    R.string.fttb_my_packages_is_empty_description
                } else {
                    R.string.fttb_all_packages_are_empty_description
                }
            } else {
                null
            }
            val tabHeader = SubscriptionTabHeader(
                title = title,
                description = emptyListText,
                linkedItemIndex = acc,
                isSelected = index == 0
            )
            headers.add(tabHeader)
            acc + tab.orders.size
        }

        val items = mutableListOf<SubscriptionListItem>()
        sortedTabs.forEachIndexed { tabIndex, tab ->
            val title = when (tab) {
                is PrimaryToken -> R.string.subscription_list_tab_my_packages
                is SecondaryToken -> R.string.subscription_list_tab_available
            }
            tab.orders.forEachIndexed { orderIndex, order ->
                val headerTitle = if (orderIndex == 0) {
                    title
                } else {
                    null
                }

                val flatItem = flatSubscriptionItemMapper.toItem(order)

                items.add(
                    SubscriptionListItem(
                        header = headerTitle,
                        subscription = flatItem,
                        linkedTabIndex = tabIndex
                    )
                )
            }
        }

        val balanceState = balance?.value?.let { Balance2(it) }
        // A missing balance, or a balance whose value is empty, counts as empty and suppresses the
        // pay button.
        val isBalanceEmpty = balance?.value?.isEmpty() ?: true
        val paymentButton = mutableListOf<SubscriptionButton>()
        if (!commonResourcesAndSubscriptionProvider.isRestricted() && !isBalanceEmpty) {
            paymentButton += SubscriptionButton(callback = "", title = R.string.payment_pay_button)
        }

        // The list title is fixed, while the tabs, items, balance and buttons come from the steps
        // above.
        SubscriptionListData(
            header = R.string.subscription_list_title,
            tabs = headers,
            items = items,
            balance = balanceState,
            actionButtons = paymentButton
        )
    }
}
