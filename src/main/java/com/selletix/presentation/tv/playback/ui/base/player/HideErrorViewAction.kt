/*
 * Adapts the fragment's hideErrorView call into a no-argument function usable as a callback.
 */
package com.selletix.presentation.tv.playback.ui.base.player

/** Dismisses the error view. */
internal class HideErrorViewAction(private val fragment: AbstractPlaybackFragment<*, *>) : () -> Unit {

    override fun invoke() {
        fragment.hideErrorView()
    }
}
