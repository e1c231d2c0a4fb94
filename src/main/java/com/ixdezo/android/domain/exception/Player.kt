/*
 * Top-level player failure, distinct from the nested DrmError.Player class.
 */
package com.ixdezo.android.domain.exception

sealed class Player(message: String) : Failure(message) {
    class NoAudioTracksError(message: String) : Player(message)
}
