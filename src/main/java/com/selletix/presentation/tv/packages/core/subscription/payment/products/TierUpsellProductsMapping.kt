package com.selletix.presentation.tv.packages.core.subscription.payment.products

import androidx.lifecycle.b_2
import app.packages.PackageInfoItems
import com.ixdezo.android.domain.model.menu.service.AvailableOrder
import com.ixdezo.android.domain.model.types.DeviceType
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
import com.lordeLio.dto.purchase.OrderResponse
import com.lordeLio.dto.purchase.mapper.OrderMapper
import domain.mapping.SubscriptionPackageMapper
import domain.state.PackageCardUi
import ex.PaymentProducts
import ex.TariffItemSource
import tv.toAvailableOrderUi

/**
 * The products a tier upsell offers: each package the server found, as a tariff with the card the
 * packages section shows (packageUiUseCase: c, the package mapper). Tier upsell counts no tariff as
 * flagged when [isTierUpsell] is set; it offers no single products.
 */
internal fun b_2.s(tiers: List<OrderResponse>, isTierUpsell: Boolean): PaymentProducts {
    val tariffs = OrderMapper(DeviceType.ANDROID_TV).map(tiers).map { order ->
        val orderUi = order.toAvailableOrderUi()
        TariffItemSource(
            id = orderUi.productId,
            order = orderUi,
            item = packageCard(order, orderUi),
            isPromo = false,
            isFlag = orderUi.hasPriority && !isTierUpsell,
        )
    }
    return PaymentProducts(tariffs, emptyList())
}

/** The card the packages section shows for [order] (packageUiUseCase: c, the package mapper). */
fun b_2.packageCard(order: AvailableOrder, orderUi: AvailableOrderUi): PackageCardUi {
    val packageUi = (c as SubscriptionPackageMapper).mapSingle(order)
    return PackageCardUi(
        title = packageUi.title,
        price = packageUi.price,
        priceSuffix = "${packageUi.priceUI.localizedCurrency}/${packageUi.productDuration.formatDuration()}",
        stats = PackageInfoItems.buildInfoItems(orderUi),
        features = orderUi.tierDisplayTexts,
        connectButtonText = orderUi.btnText,
        endDateLabel = packageUi.endDate,
        isSpecialOffer = orderUi.campaign != null,
    )
}
