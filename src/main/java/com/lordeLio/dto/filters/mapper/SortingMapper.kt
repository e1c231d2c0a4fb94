/*
 * Maps server sort entities into Sorting domain objects, copying id and using displayName as
 * title; mapList goes through the shared helper and the untyped mapSingle.
 */
package com.lordeLio.dto.filters.mapper

import com.lordeLio.dto.filters.SortingEntity
import mapper.SingleMapper
import mapper.Mappers as AppHelpers
import tv.oneplusone.core.model.filter.Sorting

class SortingMapper : SingleMapper<Any?, Any> {

    fun mapList(list: List<SortingEntity>?): List<Sorting> {
        return AppHelpers.mapList(this, list) as List<Sorting>
    }

    override fun mapSingle(source: Any?): Any = mapSingle(source as SortingEntity)

    fun mapSingle(source: SortingEntity): Sorting {
        return Sorting(
            id = source.id,
            title = source.displayName
        )
    }
}
