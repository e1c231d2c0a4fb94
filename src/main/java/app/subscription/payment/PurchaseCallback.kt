/*
 * Kind switch in which only kind 0 acts. With the Boolean for whether a password is required, it
 * posts a PasswordDestination event for the order id when true. When false, it posts a
 * PurchaseAction of kind 0. It returns Unit in every case.
 */
package app.subscription.payment

import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent

class PurchaseCallback(
    private val kind: Int,
    private val owner: Any,
    private val argument: String,
    private val isPromo: Boolean,
) : (Any?) -> Any {

    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val router = owner as SubscriptionRouter
                val pinInput = o as Boolean
                val id = argument
                val view = router.view as SubscriptionView
                if (pinInput) {
                    view.postEvent(SubscriptionEvent.PasswordDestination(id))
                } else {
                    // isPromo is passed on as isProduct, so it decides between the product and the
                    // asset purchase request.
                    view.postAction(PurchaseAction(kind = 0, payload = router, orderId = id, isProduct = isPromo))
                }
                return Unit
            }
        }
        // The other kinds wait with their piece.
        return Unit
    }
}
