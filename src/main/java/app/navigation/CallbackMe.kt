/*
 * A presentation target that carries a callback type, which the kind-0 branch of FlowIntentHandler
 * turns into a fragment or dialog.
 */
package app.navigation

import com.selletix.presentation.tv.core.api.navigation.Presentation
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType

data class CallbackMe(
    val callbackType: SubscriptionCallbackType,
) : PresentationTarget {
    override val presentation: Presentation
        get() = Presentation.Content
}
