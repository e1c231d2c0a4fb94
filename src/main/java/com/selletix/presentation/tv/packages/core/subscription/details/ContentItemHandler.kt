/*
 * Routes each ContentItem that the details controller reports to the fragment's view model: a
 * Channel opens by its asset id, a Vod2 opens its content details, and any other kind does
 * nothing.
 */
package com.selletix.presentation.tv.packages.core.subscription.details

import app.model.subscription.Channel
import app.model.subscription.ContentItem
import app.model.subscription.Vod2

class ContentItemHandler(private val receiver: SubscriptionDetailsFragment) : (ContentItem) -> Unit {

    override fun invoke(p1: ContentItem) {
        when (p1) {
            is Channel -> {
                receiver.viewModel.openChannel(p1.assetId)
            }
            is Vod2 -> {
                receiver.viewModel.openContentDetails(p1)
            }
        }
    }
}
