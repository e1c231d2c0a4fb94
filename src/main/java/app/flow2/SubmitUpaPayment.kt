/*
 * Carries an order and an optional asset as one immutable state value with a fixed content
 * presentation.
 */
package app.flow2

import com.selletix.presentation.tv.core.api.navigation.Presentation
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi

/**
 * @param order Платежная информация
 * */
data class SubmitUpaPayment(
    val order: AvailableOrderUi,
    val asset: AssetData?
): PresentationState {
    /**
     * Returns Content for every instance, whatever the order holds.
     */
    override val presentation: Presentation
        get() = Presentation.Content
}
