/*
 * Closed set of player failures under Failure, so a when over them can be exhaustive; five take an
 * optional message, and Drm reuses the message of the DrmError.Player it wraps.
 */
package tv.oneplusone.player.core.error

import com.ixdezo.android.domain.exception.DrmError
import com.ixdezo.android.domain.exception.Failure

sealed class PlayerError(message: String? = null) : Failure(message) {
    /**
     * A single shared instance, unlike the other cases.
     */
    object Undefine : PlayerError()

    class ProgramNotFound : PlayerError()

    class SessionExpired : PlayerError()

    class StbSessionNotFound(message: String? = null) : PlayerError(message)

    class LostConnection(message: String? = null) : PlayerError(message)

    class CatchUpUnavailable(message: String? = null) : PlayerError(message)

    class ContentAreaDBException(message: String? = null) : PlayerError(message)

    class PlayCatchUp(message: String? = null) : PlayerError(message)

    class Drm(val playerError: DrmError.Player) : PlayerError(playerError.message)
}
