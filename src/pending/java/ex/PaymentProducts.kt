package ex

/** The offers for one asset: the package tariffs and the single products that can be bought. */
data class PaymentProducts(
    val tariffs: List<TariffItemSource>,
    val items: List<PaymentProductItem>,
)
