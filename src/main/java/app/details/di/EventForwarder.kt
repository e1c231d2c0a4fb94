/*
 * Forwards an untyped value to one of the owner's callbacks, chosen by the kind fixed at
 * construction.
 */
package app.details.di

import app.model.subscription.Channel
import app.model.subscription.ContentItem
import app.model.subscription.DetailEvent
import app.model.subscription.Vod2

class EventForwarder(private val owner: DetailsContext, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kinds 0 to 3 go to clickCallback and any other kind goes to selectionCallback; because
        // ?. skips its arguments, the cast runs only when that callback is non-null.
        when (kind) {
            0 -> owner.clickCallback?.invoke(value as Vod2)
            1 -> owner.clickCallback?.invoke(value as ContentItem)
            2 -> owner.clickCallback?.invoke(value as Channel)
            3 -> owner.clickCallback?.invoke(value as ContentItem)
            else -> owner.selectionCallback?.invoke(value as DetailEvent)
        }
    }
}
