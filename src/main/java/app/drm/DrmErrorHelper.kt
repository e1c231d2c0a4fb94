/*
 * Holds the DRM error codes treated as generic, and turns a playback exception into one log line.
 */
package app.drm

import androidx.media3.common.PlaybackException

class DrmErrorHelper {

    companion object {

        /** The codes DrmPlayerErrorFactory classes as generic; 6001, 6006 and 6007 mean the device is not supported. */
        val genericErrorCodes: Set<Int> = setOf(
            PlaybackException.ERROR_CODE_DRM_UNSPECIFIED,
            PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED,
            PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR,
            PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED,
            PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION,
            PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED,
        )

        /**
         * Walks the cause chain outward from the error, writing each link as class name and
         * message joined by " <- ", then puts the code name and number in front, as in "<name>
         * (<code>): PlaybackException: <msg> <- IOException: <msg>".
         */
        fun describe(error: PlaybackException): String =
            generateSequence<Throwable>(error) { it.cause }
                .joinToString(" <- ") { "${it.javaClass.simpleName}: ${it.message}" }
                .let { "${error.errorCodeName} (${error.errorCode}): $it" }
    }
}
