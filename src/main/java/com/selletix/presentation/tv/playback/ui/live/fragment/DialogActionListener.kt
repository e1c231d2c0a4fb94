package com.selletix.presentation.tv.playback.ui.live.fragment

/** The buttons of a dialog shown over the live player. */
interface DialogActionListener {
    fun onRetry()

    fun onMessage(message: String)

    fun onCloseRequested()
}
