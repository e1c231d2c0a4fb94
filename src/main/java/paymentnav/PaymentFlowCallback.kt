package paymentnav

/** What hosts the purchase flow and can be told to close it (PurchaseFlowFragment). */
interface PaymentFlowCallback {
    fun onClose()
}
