package ex

/** A single product offered for an asset; [discount] has percent 0 when there is none. */
data class PaymentProductItem(
    val id: String,
    val title: String,
    val price: ProductPrice,
    val description: String?,
    val discount: ProductDiscount,
) {
    val hasDiscount: Boolean
        get() = discount.percent > 0
}

/** A product price in whole currency units. */
data class ProductPrice(val amount: Int, val currency: String) {
    fun formatted(): String = amount.toString()
}

data class ProductDiscount(val percent: Int)
