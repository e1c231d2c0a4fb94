/*
 * Holds display values for one product card; prices are text except oldPrice.
 */
package app.ui.product

data class ProductCardUi(
    val id: String,
    val title: String,
    val price: String?,
    val priceSuffix: String,
    val description: String?,
    val oldPrice: Int?,
    val isShowBadgeText: Boolean,
)
