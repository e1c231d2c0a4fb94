/*
 * When invoked from a coroutine, waits one second and then finishes the hosting activity, or does
 * nothing if the fragment has no activity by then.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import kotlinx.coroutines.delay

/**
 * Lambda used inside "setCallbackFragmentResultListener".
 */
private class LivePlaybackFragmentSetCallbackFragmentResultListener12(
    private val fragment: LivePlaybackFragment
) {
    suspend operator fun invoke() {
        delay(1_000)
        fragment.activity?.finish()
    }
}
