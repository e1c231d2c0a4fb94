/*
 * Groups one instance of each of the seven DeviceCapability subclasses, typed per field so kinds
 * cannot be mixed up.
 */
package com.ixdezo.android.domain.model.play

data class DeviceCapabilities(
    val protocols: DeviceCapability.Protocols,
    val drmTypes: DeviceCapability.Drm,
    val securityLevels: DeviceCapability.SecurityLevels,
    val videoCodecs: DeviceCapability.VideoCodecs,
    val maxResolution: DeviceCapability.MaxResolution,
    val hdr: DeviceCapability.Hdr,
    val hdcp: DeviceCapability.Hdcp
)
