/*
 * Picks a sport event's payment label in this order: access info first, then the event's own
 * payment-label response, then PaymentLabel.DEFAULT. As a result, mapSingle never returns null
 * even though the interface type is nullable.
 */
package com.lordeLio.dto.assets.mapper.sport

import com.lordeLio.dto.assets.AccessInfoResponse
import com.lordeLio.dto.assets.SportEventResponse
import com.lordeLio.dto.assets.mapper.PaymentLabelResponseMapper
import com.ixdezo.android.domain.model.asset.PaymentLabel
import mapper.SingleMapper

class SportEventPaymentLabelMapper(
    private val paymentLabelResponseMapper: PaymentLabelResponseMapper
) : SingleMapper<SportEventResponse, PaymentLabel?> {

    fun mapList(list: List<SportEventResponse>) = mapper.Mappers.mapList(this, list)

    // Unknown product types fall back to PURCHASED_SVOD
    private fun mapProductType(productType: String): PaymentLabel.Type =
        PaymentLabel.Type.entries.firstOrNull { it.name == productType } ?: PaymentLabel.Type.PURCHASED_SVOD

    /**
     * An available product takes precedence over a purchased one. The available case always gets
     * timeLeft 0 and viewingPermitted false. The purchased case uses its own timeLeft (0 when
     * null) and the access info's available flag.
     */
    private fun mapPaymentLabel(source: AccessInfoResponse): PaymentLabel =
        source.run {
            availableProduct
                ?.let { PaymentLabel(mapProductType(it.productType).getRelevantProductType(), it.productId, 0L, false) }
                ?: purchasedProduct
                    ?.let {
                        PaymentLabel(
                            type = mapProductType(it.productType).getRelevantProductType(),
                            productId = it.productId,
                            timeLeft = it.timeLeft ?: 0L,
                            viewingPermitted = available
                        )
                    }
            ?: PaymentLabel.DEFAULT
        }

    /**
     * Since mapPaymentLabel falls back to DEFAULT itself, the event's paymentLabel response is
     * consulted only when accessInfo is null.
     */
    override fun mapSingle(source: SportEventResponse): PaymentLabel =
        source.accessInfo?.let { mapPaymentLabel(it) }
            ?: source.paymentLabel?.let { paymentLabelResponseMapper.mapSingle(it) }
            ?: PaymentLabel.DEFAULT
}
