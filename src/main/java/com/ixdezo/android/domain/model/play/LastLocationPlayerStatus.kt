/*
 * Enumerates seven player states, from BUFFERING through FINISH, plus UNKNOWN.
 */
package com.ixdezo.android.domain.model.play

enum class LastLocationPlayerStatus {
    BUFFERING, PLAYING, PAUSE, STOP, FAIL, FINISH, UNKNOWN
}
