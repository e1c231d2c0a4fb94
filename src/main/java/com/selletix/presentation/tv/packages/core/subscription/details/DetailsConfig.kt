/*
 * Passes a selected tab's contentAreaId to the fragment's view model, which loads or reuses that
 * content area.
 */
package com.selletix.presentation.tv.packages.core.subscription.details

import app.model.subscription.SubscriptionContentTab

class DetailsConfig(private val fragment: SubscriptionDetailsFragment) : Function1<SubscriptionContentTab, Unit> {

    override fun invoke(tab: SubscriptionContentTab) {
        fragment.viewModel.loadContentArea(tab.contentAreaId)
    }
}
