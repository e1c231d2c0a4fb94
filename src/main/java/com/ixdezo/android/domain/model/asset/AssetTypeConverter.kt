/*
 * Lets Room store Asset.AssetType as its constant name; valueOf throws on unknown names.
 */
package com.ixdezo.android.domain.model.asset

import androidx.room.TypeConverter

class AssetTypeConverter {
    @TypeConverter
    fun fromType(type: Asset.AssetType) = type.name

    @TypeConverter
    fun toType(data: String) = Asset.AssetType.valueOf(data)
}
