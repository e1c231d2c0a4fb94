/*
 * Holds a domain Failure alongside a state code passed to PlayerState.
 */
package app.playback.error

import com.ixdezo.android.domain.exception.Failure

class PlayerErrorState(
    val failure: Failure,
    code: Int
) : PlayerState(code)
