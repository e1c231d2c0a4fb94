/*
 * Holds a web payment's product id, optional asset and tariff, and a payment method. The method's
 * type is PersistBlankRowEntryItem, imported under the alias PaymentMethod.
 */
package app.flow2

import app.payment2.PersistBlankRowEntryItem as PaymentMethod
import com.selletix.presentation.tv.core.api.navigation.Presentation
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.api.model.order.TariffUi

/**
 * Веб-платеж.
 * @param productId ИД продукта
 */
data class WebPayment(
    val productId: String,
    val asset: AssetData?,
    val tariff: TariffUi?,
    val paymentMethod: PaymentMethod
): PresentationState {
    /**
     * Returns Content on every read.
     */
    override val presentation: Presentation
        get() = Presentation.Content
}
