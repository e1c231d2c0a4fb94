package app.callback

import view.BaseView

/** The progress part of a subscription screen, told to retry when an order result arrives. */
interface SubscriptionProgressView : BaseView {
    fun onRetry()
}
