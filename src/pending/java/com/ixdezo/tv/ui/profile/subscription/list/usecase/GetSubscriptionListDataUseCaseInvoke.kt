/*
 * Builds the subscription list screen model from the repository's subscriptions. The items from
 * the balance use case are sorted, put into four type groups, and only non-empty groups are kept
 * (My packages also stays for non-OTP profiles). The kept groups are then turned into section
 * headers and order rows in the same order. The selected item supplies an optional balance header
 * and, for non-OTP profiles, a pay button.
 */
package com.ixdezo.tv.ui.profile.subscription.list.usecase

import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.model.payment.SubscriptionItem
import kotlinx.coroutines.rx2.await
import ordergroup.groupType
import payment.PaymentButton
import subscriptiongroup.SubscriptionTypeGroup
import subscriptionlist.SubscriptionListData

internal suspend fun SubscriptionListDependencies.getSubscriptionListData(): SubscriptionListData {
    val (unselectedItems, selectedItem) = getBalanceUseCase(repository.getSubscriptions().await()) { }
    // sortedByDescending is stable, so the result is ordered by end date descending, with
    // ascending priority breaking ties. Null end dates sort last.
    val unselectedSortedItems = unselectedItems!!
        .sortedBy { item -> item.priority }
        .sortedByDescending { item -> item.period.terms?.endDate }

    val otpAuth = profileManager.active.isOtpAuth

    val myPackages = SubscriptionTypeGroup.MyPackages(1)
    val specialOffer = SubscriptionTypeGroup.SpecialOffer(2)
    val regular = SubscriptionTypeGroup.Regular(3)
    val additional = SubscriptionTypeGroup.Additional(4)

    // Grace packages share the My packages section. The when is exhaustive, so every item lands in
    // exactly one group.
    unselectedSortedItems.forEach { item ->
        when (item.groupType) {
            is SubscriptionItem.Group.MyPackages -> myPackages
            is SubscriptionItem.Group.MyGracePackages -> myPackages
            is SubscriptionItem.Group.SpecialOffer -> specialOffer
            is SubscriptionItem.Group.Regular -> regular
            is SubscriptionItem.Group.Additional -> additional
        }.items.add(item)
    }

    val allSortedTypeGroups = mutableListOf<SubscriptionTypeGroup>()
    if (myPackages.items.isNotEmpty() || !otpAuth) allSortedTypeGroups += myPackages
    if (specialOffer.items.isNotEmpty()) allSortedTypeGroups += specialOffer
    if (regular.items.isNotEmpty()) allSortedTypeGroups += regular
    if (additional.items.isNotEmpty()) allSortedTypeGroups += additional
    val orderedTypeGroups = allSortedTypeGroups.sortedBy { group -> group.key }

    val headers = mutableListOf<SubscriptionListData.SectionHeader>()
    val orders = mutableListOf<SubscriptionListData.OrderRow>()

    // All packages are empty case
    val oneHeaderSection = orderedTypeGroups.firstOrNull()
    // Only a non-OTP profile with no items at all reaches this branch. In that case the sole group
    // is the kept but empty My packages, and the screen shows one empty header with the
    // all-packages-empty description.
    if (oneHeaderSection != null
        && !profileManager.active.isOtpAuth
        && orderedTypeGroups.size == 1
        && (oneHeaderSection is SubscriptionTypeGroup.MyPackages)
        && oneHeaderSection.items.isEmpty()
    ) {
        headers += SubscriptionListData.SectionHeader(
            titleRes = SubscriptionTypeGroup.MyPackages(1).titleRes(),
            descriptionRes = R.string.fttb_all_packages_are_empty_description,
            firstIndex = 0,
            isEmpty = true
        )
    } else {
        // Regular case
        var firstIndex = 0
        // firstIndex accumulates item counts. With 2 My packages items and 3 special offers, the
        // headers start at 0 and 2, matching the positions of those items in orders.
        orderedTypeGroups.forEachIndexed { index, typeGroup ->
            val myPackagesEmptyDescription = if (typeGroup is SubscriptionTypeGroup.MyPackages) {
                if (!profileManager.active.isOtpAuth && typeGroup.items.isEmpty()) {
                    R.string.fttb_my_packages_is_empty_description
                } else {
                    null
                }
            } else {
                null
            }

            headers += SubscriptionListData.SectionHeader(
                titleRes = typeGroup.titleRes(),
                descriptionRes = myPackagesEmptyDescription,
                firstIndex = firstIndex,
                isEmpty = index == 0
            )
            firstIndex += typeGroup.items.size
        }
    }

    // Rows follow the headers' group order. Only a group's first row carries its title, and
    // sectionIndex is the group's position; an empty My packages group adds no rows.
    orderedTypeGroups.forEachIndexed { groupIndex, typeGroup ->
        typeGroup.items.forEachIndexed { itemIndex, item ->
            orders.add(
                SubscriptionListData.OrderRow(
                    header = if (itemIndex == 0) typeGroup.titleRes() else null,
                    order = availableOrderListItemMapper.map(item),
                    sectionIndex = groupIndex
                )
            )
        }
    }

    return SubscriptionListData(
        toolbarTitleRes = R.string.subscription_list_title,
        headers = headers,
        orders = orders,
        balance = selectedItem
            ?.value
            ?.let { value -> SubscriptionListData.BalanceHeader(value) },
        buttons = mutableListOf<PaymentButton>().apply {
            // A null selected item, a null value or an empty value gives no pay button.
            if (!profileManager.active.isOtpAuth && selectedItem?.value?.isNotEmpty() == true) {
                add(
                    PaymentButton(
                        action = "",
                        titleRes = R.string.payment_pay_button
                    )
                )
            }
        }
    )
}
