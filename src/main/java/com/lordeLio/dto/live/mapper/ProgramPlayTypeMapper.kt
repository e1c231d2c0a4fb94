/*
 * Maps a raw programme type to PlayType: exactly "ADVERTISEMENT" gives AD, and null or any other
 * string gives VIDEO.
 */
package com.lordeLio.dto.live.mapper

import com.ixdezo.android.domain.model.live.epg.PlayType
import mapper.SingleMapper

class ProgramPlayTypeMapper : SingleMapper<String?, PlayType> {

    override fun mapSingle(source: String?): PlayType {
        return when (source) {
            "ADVERTISEMENT" -> PlayType.AD
            else -> PlayType.VIDEO
        }
    }
}
