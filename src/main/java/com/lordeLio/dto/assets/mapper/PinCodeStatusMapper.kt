/*
 * Reduces a PIN-code status response to its validated flag.
 */
package com.lordeLio.dto.assets.mapper

import com.lordeLio.dto.play.PinCodeStatus
import mapper.Mappers as AppHelpers
import mapper.SingleMapper

class PinCodeStatusMapper : SingleMapper<PinCodeStatus, Boolean?> {
    /**
     * The flag is passed through unchanged, so a null validated value stays null in the result.
     */
    override fun mapSingle(source: PinCodeStatus): Boolean? = source.validated

    fun mapList(list: List<PinCodeStatus>): List<Boolean?> = AppHelpers.mapList(this, list)
}
