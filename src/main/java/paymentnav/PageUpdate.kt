// The purchase flow's page change, written from PurchaseFlowFragment.
package paymentnav

import on.PaymentIntent
import on.PaymentStateUi

/** Shows the page on top of the flow's current one, which Back returns to. */
fun PageUpdate(page: Any): PaymentIntent = PaymentStateUi(page, addToBackStack = true)
