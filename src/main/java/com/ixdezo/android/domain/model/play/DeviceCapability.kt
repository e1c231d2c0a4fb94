/*
 * Models each device capability as a fixed key string paired with a typed value, readable
 * uniformly through the sealed base.
 */
package com.ixdezo.android.domain.model.play

/**
 * Subclasses override value and pass a constant key, so key is fixed per subclass.
 */
sealed class DeviceCapability<T>(open val key: String, open val value: T) {
    data class Protocols(override val value: List<String>) : DeviceCapability<List<String>>(key = "protocols", value = value)
    data class Drm(override val value: List<String>) : DeviceCapability<List<String>>(key = "drmTypes", value = value)
    data class SecurityLevels(override val value: String) : DeviceCapability<String>(key = "securityLevels", value = value)
    data class VideoCodecs(override val value: List<String>) : DeviceCapability<List<String>>(key = "videoCodecs", value = value)
    data class MaxResolution(override val value: String) : DeviceCapability<String>(key = "maxVideoResolution", value = value)
    data class Hdr(override val value: Boolean) : DeviceCapability<Boolean>(key = "hdr", value = value)
    /**
     * Only this kind allows a null value.
     */
    data class Hdcp(override val value: String?) : DeviceCapability<String?>(key = "hdcp", value = value)
}
