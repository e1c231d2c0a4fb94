package helpers

import navigation2.ContentModel
import navigation2.SubscriptionStateHost

/**
 * Shows [model] in the host's flow, replacing the current screen; [addToBackStack] keeps the way
 * back to it.
 */
fun SubscriptionStateHost.navigateTo(model: ContentModel, addToBackStack: Boolean) {
    navigate(model, addToBackStack, true, false)
}
