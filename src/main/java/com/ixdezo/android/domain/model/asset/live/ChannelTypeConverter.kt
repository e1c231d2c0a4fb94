/*
 * A Room converter that stores ChannelType by enum name. valueOf throws on any unknown name.
 */
package com.ixdezo.android.domain.model.asset.live

import androidx.room.TypeConverter

class ChannelTypeConverter {
    @TypeConverter
    fun fromType(type: ChannelType): String = type.name

    @TypeConverter
    fun toType(data: String): ChannelType = ChannelType.valueOf(data)
}
