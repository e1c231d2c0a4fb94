/*
 * Maps a payment order status entity to StatusPaymentOrder by parsing the status string into the
 * OrderStatus enum and passing the reason through unchanged.
 */
package com.lordeLio.dto.billing.mapper

import com.lordeLio.dto.billing.StatusPaymentOrderEntity
import com.ixdezo.android.domain.model.billing.OrderStatus
import com.ixdezo.android.domain.model.billing.StatusPaymentOrder
import mapper.SingleMapper
import mapping.mapAll

class StatusPaymentOrderMapper : SingleMapper<StatusPaymentOrderEntity, StatusPaymentOrder> {

    override fun mapSingle(source: StatusPaymentOrderEntity): StatusPaymentOrder {
        // valueOf needs the exact, case-sensitive constant name. Any other string, such as a
        // lowercase spelling, lands in the catch and yields UNKNOWN.
        val status = try {
            OrderStatus.valueOf(source.status)

        } catch (exception: Throwable) {
            OrderStatus.UNKNOWN
        }

        return StatusPaymentOrder(status = status, reason = source.reason)
    }

    fun mapList(list: List<StatusPaymentOrderEntity>): List<StatusPaymentOrder> = mapAll(list)
}
