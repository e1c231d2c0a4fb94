/*
 * Payment list item pairing an order with a package card; its three derived fields are read once,
 * at construction.
 */
package payment.ui

import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import domain.state.PackageCardUi

data class PackageUi(
    val order: AvailableOrderUi,
    val packageUi: PackageCardUi
) : PaymentListItemUi() {
    val orderTitle = order.productId
    val isSpecial = order.hasPriority
    val isAvailable = packageUi.isSuperPriority
}
