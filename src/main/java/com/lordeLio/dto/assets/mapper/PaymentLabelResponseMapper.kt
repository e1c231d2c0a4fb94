/*
 * Maps a billing payment label to the domain PaymentLabel. The label's type name is resolved to
 * the product type it relates to.
 */
package com.lordeLio.dto.assets.mapper

import com.lordeLio.dto.billing.PaymentLabel
import com.ixdezo.android.domain.model.asset.PaymentLabel as PaymentLabelDto
import tv.oneplusone.core.model.purchase.ProductType
import mapper.Mappers as AppHelpers
import mapper.SingleMapper

class PaymentLabelResponseMapper : SingleMapper<PaymentLabel, PaymentLabelDto> {
    override fun mapSingle(source: PaymentLabel): PaymentLabelDto = PaymentLabelDto(
        type = runCatching {
            // The name goes through the domain Type enum, then getRelevantProductType. A name that
            // matches no constant, or any exception in that chain, yields ProductType.SVOD.
            PaymentLabelDto.Type.valueOf(source.type).getRelevantProductType()
        }.getOrDefault(ProductType.SVOD),
        productId = source.productId,
        timeLeft = source.timeLeftMs,
        viewingPermitted = source.viewingPermitted
    )

    fun mapList(list: List<PaymentLabel>): List<PaymentLabelDto> = AppHelpers.mapList(this, list)
}
