package app.navigation

import com.selletix.presentation.tv.core.api.navigation.Presentation
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.core.subscription.payment.SubscriptionItem

/**
 * Like DetailsById, but carries the whole subscription, so the details screen needs no lookup.
 */
data class SubscriptionDetails(
    val subscription: SubscriptionItem,
    val asset: AssetData,
) : NavigationRequest {
    override val presentation: Presentation
        get() = Presentation.Content
}
