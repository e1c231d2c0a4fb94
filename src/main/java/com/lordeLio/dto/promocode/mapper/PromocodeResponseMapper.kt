/*
 * Converts PromocodeResponse into PromoCodeData, replacing a null product name or ID with an empty
 * string and a null end date with 0. mapList does the same for each item, keeping order.
 */
package com.lordeLio.dto.promocode.mapper

import com.lordeLio.dto.promocode.PromocodeResponse
import com.ixdezo.android.domain.model.promocode.PromoCodeData
import mapper.SingleMapper

class PromocodeResponseMapper : SingleMapper<PromocodeResponse, PromoCodeData> {

    override fun mapSingle(source: PromocodeResponse): PromoCodeData {
        return PromoCodeData(
            code = source.code,
            productName = source.productName.orEmpty(),
            productId = source.productId.orEmpty(),
            productEndDate = source.endDate ?: 0
        )
    }

    fun mapList(list: List<PromocodeResponse>): List<PromoCodeData> = list.map(::mapSingle)
}
