/*
 * Builds a SubscriptionDetailsController whose button clicks call back into the fragment and whose
 * tab selections go through DetailsConfig to load that tab's content area.
 */
package com.selletix.presentation.tv.packages.core.subscription.details

import controllers.SubscriptionDetailsController

class SubscriptionDetailsControllerFactory(private val fragment: SubscriptionDetailsFragment) : Function0<SubscriptionDetailsController> {

    override fun invoke(): SubscriptionDetailsController {
        return SubscriptionDetailsController(fragment.resourcesProvider).apply {
            primaryButtonAction = fragment::onButtonClicked
            secondaryButtonAction = fragment::onAssetItemClicked
            tabAction = DetailsConfig(fragment)
        }
    }
}
