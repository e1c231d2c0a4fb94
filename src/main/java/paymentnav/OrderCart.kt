// A product chosen in the purchase flow, written from PurchaseFlowFragment and PaymentDialogViewModel.
package paymentnav

import app.flow2.TariffSelection
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi

/** The product to buy with its asset; its page is the product's tariff selection. */
data class OrderCart(
    val product: AvailableOrderUi,
    val assetData: AssetData,
) {
    val page: TariffSelection
        get() = TariffSelection(product, assetData)
}
