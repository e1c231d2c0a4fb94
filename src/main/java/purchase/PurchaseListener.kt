package purchase

/** Told when a purchase completes, so what it unlocks can be shown. */
interface PurchaseListener {
    fun onPurchase(isPurchased: Boolean)
}
