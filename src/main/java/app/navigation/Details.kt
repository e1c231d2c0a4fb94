/*
 * A navigation request that pairs a full SubscriptionItem with an AssetData and always reports
 * Content presentation.
 */
package app.navigation

import com.selletix.presentation.tv.core.api.navigation.Presentation
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.core.subscription.payment.SubscriptionItem

data class Details(
    val subscription: SubscriptionItem,
    val asset: AssetData,
) : NavigationRequest {
    override val presentation: Presentation
        get() = Presentation.Content
}
