/*
 * Formats a parental rating as a display string by appending a plus sign.
 */
package com.lordeLio.dto.assets.mapper

import com.lordeLio.dto.assets.ParentalRating
import mapper.Mappers as AppHelpers
import mapper.SingleMapper

class ParentalRatingResponseMapper : SingleMapper<ParentalRating, String> {
    /**
     * For example, a value of "16" becomes "16+".
     */
    override fun mapSingle(source: ParentalRating): String = source.value + "+"

    fun mapList(list: List<ParentalRating>): List<String> = AppHelpers.mapList(this, list)
}
