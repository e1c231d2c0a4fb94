package app.callback

import view.BaseView

/** The result part of a subscription screen: the failed product's message and the promo success event. */
interface SubscriptionResultView : BaseView {
    fun onMessage(productId: String)

    fun logEvent(promoId: String?, typeName: String?)
}
