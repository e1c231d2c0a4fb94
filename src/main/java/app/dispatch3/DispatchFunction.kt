/*
 * Acts as a one-argument function that picks its branch by kind; only kind 7 is handled, and any
 * other kind throws NoWhenBranchMatchedException. Kind 7 checks the captured order against the
 * suggested orders and the balance passed in. It returns a Single that either emits the suggested
 * orders or fails with TariffNotPayedException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package app.dispatch3

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.model.TariffNotPayedException
import com.ixdezo.android.domain.model.billing.Balance
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.menu.service.SuggestedOrders
import io.reactivex.Single
import app.tv.cards.FeatureDependencies as OrderCheck

/**
 * Single-argument function whose behaviour is chosen by [kind]; the three captured values are the
 * inputs of the chosen branch.
 */
class DispatchFunction(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val kind: Int,
) : (Any?) -> Any? {


    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            7 -> {
                val order = captured1 as AvailableOrder
                val orderCheck = captured2 as OrderCheck
                val orders = captured3 as SuggestedOrders
                val balance = p1 as Balance
                val productId = order.productId
                // An order with the fixed product id skips every check and reaches
                // Single.just(orders) at the end.
                if (productId != "61278495e1540ac891dccb4e") {
                    val superPowerOrder = orders.products.firstOrNull { product ->
                        product.productId == "61278495e1540ac891dccb4e"
                    }
                    // A family-package order still succeeds when the suggested list holds the
                    // fixed product with its content unpaid.
                    if (order.productId == orderCheck.dispatcher.getFamilyPackageId() && superPowerOrder != null &&
                        superPowerOrder.contentNotPaid
                    ) {
                        return Single.just(orders)
                    }
                    // Any other order fails. The title is formatted with the order's display name
                    // and passed with the balance value to TariffNotPayedException.
                    val errorTitle = orderCheck.userRepository.getFormattedString(
                        arrayOf<Any?>(order.displayName),
                        R.string.error_tariff_not_payed_title
                    )
                    val message = balance.value
                    return Single.error<SuggestedOrders>(TariffNotPayedException(errorTitle, message))
                }
                Single.just(orders)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
