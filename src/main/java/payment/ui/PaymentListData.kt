/*
 * Holds untyped product and package lists; toString uses the label PaymentListDataUi.
 */
package payment.ui

data class PaymentListData(
    val products: List<*>,
    val packages: List<*>,
) {
    override fun toString(): String = "PaymentListDataUi(products=$products, packages=$packages)"
}
