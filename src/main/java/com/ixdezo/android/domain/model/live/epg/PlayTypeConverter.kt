/*
 * Maps PlayType to and from its enum name. toType throws IllegalArgumentException for an unknown
 * string.
 */
package com.ixdezo.android.domain.model.live.epg

class PlayTypeConverter {
    fun fromType(type: PlayType) = type.name

    fun toType(data: String) = PlayType.valueOf(data)
}
