/*
 * Sealed tree of DRM failures: a top-level Unknown plus two sealed groups, Wildfire and Player,
 * each with its own Unknown leaf. Every node stores an explicit integer code on the base class, so
 * code can be read from any DrmError without casting.
 */
package com.ixdezo.android.domain.exception

sealed class DrmError(val code: Int, message: String) : Failure(message) {
    class Unknown(code: Int, message: String) : DrmError(code, message)

    /**
     * Wildfire leaves add no state and differ only by type, so a when over Wildfire must list all
     * fourteen to be exhaustive.
     */
    sealed class Wildfire(code: Int, message: String) : DrmError(code, message) {
        companion object {
            /**
             * DEFAULT_CODE is 0 and is never applied automatically; every constructor still
             * requires the code argument.
             */
            const val DEFAULT_CODE = 0
        }

        class InvalidLicensePolicy(code: Int, message: String) : Wildfire(code, message)
        class DrmConfigMissing(code: Int, message: String) : Wildfire(code, message)
        class NoCompatibleVariant(code: Int, message: String) : Wildfire(code, message)
        class InvalidKey(code: Int, message: String) : Wildfire(code, message)
        class DrmTypesRequired(code: Int, message: String) : Wildfire(code, message)
        class SecurityLevelsRequired(code: Int, message: String) : Wildfire(code, message)
        class SecurityLevelNotAllowed(code: Int, message: String) : Wildfire(code, message)
        class HdcpRequired(code: Int, message: String) : Wildfire(code, message)
        class ProtocolsRequired(code: Int, message: String) : Wildfire(code, message)
        class AudioTrackRequired(code: Int, message: String) : Wildfire(code, message)
        class DrmParamsRequired(code: Int, message: String) : Wildfire(code, message)
        class PlaybackTokenExpired(code: Int, message: String) : Wildfire(code, message)
        class DrmProjectNotConfigured(code: Int, message: String) : Wildfire(code, message)

        class Unknown(code: Int, message: String) : Wildfire(code, message)
    }

    /**
     * Inside DrmError, Player means this nested class; elsewhere in the package, plain Player
     * resolves to the top-level failure, so this one must be written DrmError.Player.
     */
    sealed class Player(code: Int, message: String) : DrmError(code, message) {
        companion object {
            const val DEFAULT_CODE = 0
        }

        class DeviceNotSupported(code: Int, message: String) : Player(code, message)
        class Generic(code: Int, message: String) : Player(code, message)
        class Unknown(code: Int, message: String) : Player(code, message)
    }
}
