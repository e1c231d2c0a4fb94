package ex

import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi

/**
 * One package tariff offered for an asset: its order, the card [item] the packages section shows,
 * and whether it is a promo or flagged (preferred) tariff.
 */
data class TariffItemSource(
    val id: String,
    val order: AvailableOrderUi,
    val item: Any,
    val isPromo: Boolean,
    val isFlag: Boolean,
)
