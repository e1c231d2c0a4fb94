package promoresult

/** Told when a promo order started from the live player has been bought. */
interface PromoPurchaseStartRouter {
    fun onPromoPurchased(promoOrderId: String, typeName: String)
}
