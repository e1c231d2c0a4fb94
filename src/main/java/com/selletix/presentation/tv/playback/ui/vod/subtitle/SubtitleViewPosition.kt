package com.selletix.presentation.tv.playback.ui.vod.subtitle

/**
 * Where subtitles sit: raised above the player controls while they are shown, or at the usual
 * place under the player. TOP and BOTTOM name the same two places.
 */
enum class SubtitleViewPosition {
    ABOVE_PLAYER,
    UNDER_PLAYER;

    companion object {
        @JvmField
        val TOP = ABOVE_PLAYER

        @JvmField
        val BOTTOM = UNDER_PLAYER
    }
}
