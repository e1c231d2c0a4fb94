package com.ixdezo.android.domain.model.types

/**
 * DevicePool - list of devices inside of this pool
 */
data class DevicePool(
    val devicePool: List<DeviceType>
)
