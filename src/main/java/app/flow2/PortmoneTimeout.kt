/*
 * Timeout failure state that, unlike Failure holding the same type, is presented as an overlay.
 */
package app.flow2

import com.selletix.presentation.tv.core.api.navigation.Presentation
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent

data class PortmoneTimeout(
    val failure: SubscriptionEvent.OrderResult.Failure,
) : PresentationState {
    override fun presentation(): Presentation = Presentation.Overlay
}
