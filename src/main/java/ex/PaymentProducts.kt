package ex

/** The offers for one asset: the package tariffs and the single products that can be bought. */
data class PaymentProducts(
    val tariffs: List<TariffItemSource>,
    val items: List<PaymentProductItem>,
) {
    /** The package tariffs, the main offer. */
    val mainProducts: List<TariffItemSource> get() = tariffs

    /** The single products, offered besides the packages. */
    val extraProducts: List<PaymentProductItem> get() = items
}
