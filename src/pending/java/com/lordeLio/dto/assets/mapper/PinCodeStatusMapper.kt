package com.lordeLio.dto.assets.mapper

import com.lordeLio.dto.play.PinCodeStatus
import app.tv.support.AppHelpers
import mapper.SingleMapper

/**
 * Exposes only the validated flag. A null value passes through as null.
 */
class PinCodeStatusMapper : SingleMapper<PinCodeStatus, Boolean?> {
    override fun mapSingle(source: PinCodeStatus): Boolean? = source.validated

    override fun mapList(list: List<PinCodeStatus>): List<Boolean?> = AppHelpers.mapList(this, list)
}
