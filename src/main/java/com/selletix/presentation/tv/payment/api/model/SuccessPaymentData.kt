package com.selletix.presentation.tv.payment.api.model

import android.os.Parcelable
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.selletix.presentation.tv.packages.api.model.order.TariffUi
import kotlinx.parcelize.Parcelize

/**
 * What the thank-you screen shows after a paid order: texts, the order and whether its status
 * still has to be checked.
 */
@Parcelize
data class SuccessPaymentData(
    val title: String?,
    val description: String?,
    val textUnderButton: String?,
    val orderId: String?,
    val needCheckOrderStatus: Boolean,
    val availableOrder: AvailableOrderUi?,
    val buttonText: String?,
    val logoUrl: String? = null,
    val logoResId: Int? = null,
    val tariff: TariffUi? = null,
) : Parcelable {

    val product: AvailableOrderUi? get() = availableOrder

    val titleText: String? get() = title

    val subtitleText: String? get() = description
}
