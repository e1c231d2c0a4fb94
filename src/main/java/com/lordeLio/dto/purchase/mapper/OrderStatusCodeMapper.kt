/*
 * Wraps a DTO's status code unchanged in the domain OrderStatusCode type.
 */
package com.lordeLio.dto.purchase.mapper

import com.lordeLio.dto.purchase.OrderStatusCodeDTO
import com.ixdezo.android.domain.model.billing.OrderStatusCode

class OrderStatusCodeMapper {
    fun map(orderStatusCodeModel: OrderStatusCodeDTO) = OrderStatusCode(orderStatusCodeModel.code)
}
