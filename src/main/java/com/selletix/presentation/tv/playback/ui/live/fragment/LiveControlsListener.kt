package com.selletix.presentation.tv.playback.ui.live.fragment

import controlactions.ControlAction

/** What the live control glue reports to the screen that hosts it. */
interface LiveControlsListener {
    fun onChannelNext()

    fun onChannelPrevious()

    fun onNumberInput(inputNumber: Int)

    fun onControlsShown()

    fun onControlsReady()

    fun onPlaybackRequested()

    fun onPlaybackRetry()

    fun isControlsVisible(): Boolean

    fun setSettingsOpened(isOpened: Boolean)

    fun onFragmentResultCallback(item: ControlAction)

    fun onMessageReceived(quality: String)
}
