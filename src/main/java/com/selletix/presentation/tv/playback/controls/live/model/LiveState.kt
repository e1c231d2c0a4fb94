package com.selletix.presentation.tv.playback.controls.live.model

/** State of the live player: following the broadcast, or playing behind it after a pause. */
enum class LiveState {
    DEFAULT,
    AFTER_PAUSE
}
