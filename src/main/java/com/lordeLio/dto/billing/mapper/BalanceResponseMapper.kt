/*
 * Converts billing balance entities into domain Balance objects, singly or as a list through
 * mapAll, and turns a null balance into an empty value.
 */
package com.lordeLio.dto.billing.mapper

import com.lordeLio.dto.billing.BalanceEntity
import com.ixdezo.android.domain.model.billing.Balance
import mapper.SingleMapper
import mapping.mapAll

class BalanceResponseMapper : SingleMapper<BalanceEntity, Balance> {
    override fun mapSingle(source: BalanceEntity): Balance =
        Balance(
            value = source.balance.orEmpty()
        )

    fun mapList(list: List<BalanceEntity>): List<Balance> = mapAll(list)
}
