/*
 * State for submitting payment for one available order, where creditCard, asset and tariff may
 * each be null. It is shown in the flow's container, like PaymentMethods, which has the same
 * fields except the card.
 */
package app.flow2

import app.payment2.CreditCard
import com.selletix.presentation.tv.core.api.navigation.Presentation
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.selletix.presentation.tv.packages.api.model.order.TariffUi

data class SubmitPayment(
    val order: AvailableOrderUi,
    val creditCard: CreditCard?,
    val asset: AssetData?,
    val tariff: TariffUi?,
) : PresentationState {

    override fun presentation(): Presentation = Presentation.Content
}
