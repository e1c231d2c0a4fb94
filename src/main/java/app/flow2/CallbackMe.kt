/*
 * Route that carries the no-available-subscriptions callback type and opens in the flow's
 * container.
 */
package app.flow2

import com.selletix.presentation.tv.core.api.navigation.Presentation
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType

data class CallbackMe(
    val callbackType: SubscriptionCallbackType.NoAvailableSubscriptions,
) : PresentationRoute {
    override fun presentation(): Presentation = Presentation.Content
}
