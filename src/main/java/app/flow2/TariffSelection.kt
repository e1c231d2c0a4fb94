/*
 * Has the same shape as SubmitUpaPayment, an order plus an optional asset, but is kept as a
 * separate state type.
 */
package app.flow2

import com.selletix.presentation.tv.core.api.navigation.Presentation
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi

/**
 * @param order Платежная информация
 * */
data class TariffSelection(
    val order: AvailableOrderUi,
    val asset: AssetData?
): PresentationState {
    /**
     * Returns Content on every read.
     */
    override val presentation: Presentation
        get() = Presentation.Content
}
