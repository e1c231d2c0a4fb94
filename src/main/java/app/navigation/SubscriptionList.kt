/*
 * A navigation request for subscriptions tied to one asset id.
 */
package app.navigation

import com.selletix.presentation.tv.core.api.navigation.Presentation

data class SubscriptionList(val assetId: String) : NavigationRequest {
    override val presentation: Presentation
        get() = Presentation.Content
}
