/*
 * Like Details, but it names the subscription by an id string, and its AssetData comes from a
 * different package.
 */
package app.navigation

import com.selletix.presentation.tv.core.api.navigation.Presentation
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.AssetData

data class DetailsById(
    val subscriptionId: String,
    val asset: AssetData,
) : NavigationRequest {
    override val presentation: Presentation
        get() = Presentation.Content
}
