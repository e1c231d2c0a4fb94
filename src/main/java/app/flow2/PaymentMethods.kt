/*
 * State for choosing how to pay for one available order, where asset and tariff may be null; it is
 * shown in the flow's container.
 */
package app.flow2

import com.selletix.presentation.tv.core.api.navigation.Presentation
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.selletix.presentation.tv.packages.api.model.order.TariffUi

data class PaymentMethods(
    val order: AvailableOrderUi,
    val asset: AssetData?,
    val tariff: TariffUi?,
) : PresentationState {

    override fun presentation(): Presentation = Presentation.Content
}
