package com.selletix.presentation.tv.playback.ui.live.epg.grid.channels

import android.view.View

/**
 * The strength of the channel focus frame: [progress] runs from 0 (hidden) to 1 (full), and
 * [update] applies it to the frame [frame] gives at that moment.
 */
class ChannelSelectorAnimator(private val frame: () -> View) {

    var progress: Float = 1f

    fun update() {
        frame().alpha = progress
    }
}
