/*
 * Records a shown promo by id; equality compares only promoId.
 */
package content.banner

data class ShowedBannerState(val promoId: String)
