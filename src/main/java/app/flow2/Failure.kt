/*
 * Wraps an order-result failure; SubscriptionFailureMapper falls back to it when neither other
 * branch matches.
 */
package app.flow2

import com.selletix.presentation.tv.core.api.navigation.Presentation
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent

data class Failure(
    val failure: SubscriptionEvent.OrderResult.Failure,
) : PresentationState {
    override fun presentation(): Presentation = Presentation.Content
}
