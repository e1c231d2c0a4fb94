/*
 * Converts a DevicePool to a comma-joined string of enum names and back.
 */
package com.ixdezo.android.domain.model.types

class DeviceTypeConverter {

    /**
     * A null pool yields an empty string, which toType maps back to an empty pool.
     */
    fun fromType(wrapper: DevicePool?): String = wrapper?.devicePool?.joinToString(
        separator = ","
    ) { type -> type.name }.orEmpty()

    fun toType(data: String): DevicePool {
        if (data.isEmpty()) return DevicePool(emptyList())
        // valueOf throws IllegalArgumentException on any unknown name, including an empty segment
        // such as in "STB,,TV".
        return DevicePool(data.split(",").map { DeviceType.valueOf(it) })
    }
}
