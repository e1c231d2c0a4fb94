/*
 * Lets Room store StreamAspectRatio as its constant name and rebuild it with valueOf.
 */
package com.ixdezo.android.domain.model.asset

import androidx.room.TypeConverter

class AssetRatioConverter {
    @TypeConverter
    fun fromType(type: StreamAspectRatio) = type.name

    @TypeConverter
    fun toType(data: String) = StreamAspectRatio.valueOf(data)
}
