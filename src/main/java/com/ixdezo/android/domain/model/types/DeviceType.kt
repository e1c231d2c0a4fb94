package com.ixdezo.android.domain.model.types

/**
 * DeviceType - used to describe type of this device
 */
enum class DeviceType {
    /**
     * Enum names are what DeviceTypeConverter stores, so renaming a constant breaks stored values.
     */
    Unknown,
    STB,
    WEB,
    ANDROID_TV,
    TV,
    TABLET,
    MOBILE
}
