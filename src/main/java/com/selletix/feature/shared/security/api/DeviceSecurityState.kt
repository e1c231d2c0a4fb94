package com.selletix.feature.shared.security.api

import androidx.annotation.Keep

/**
 * Model to hold information about the security state of a user's environment.
 */
@Keep
data class DeviceSecurityState(
    val isRooted: Boolean,
    val isEmulator: Boolean,
    val isDebugger: Boolean,
    val isAdbEnabled: Boolean,
    val isFridaDetected: Boolean,
) {

    /**
     * Returns whether any of the checks flagged the device as compromised.
     */
    val isCompromised: Boolean
        get() = isRooted || isEmulator || isDebugger || isAdbEnabled || isFridaDetected
}
