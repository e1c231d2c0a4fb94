/*
 * Runs a repeating timer that first resets the decrease-speed use case. It then logs under
 * DECREASE_TAG once a minute and asks the fragment to check whether speed can be decreased,
 * stopping when the scope is no longer active.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import timber.log.Timber

/**
 * Lambda used inside "startDecreasePlaybackSpeedTimer".
 */
private class LivePlaybackFragmentStartDecreasePlaybackSpeedTimer1(
    private val fragment: LivePlaybackFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val model = fragment.viewModel
        model.decreaseSpeedUseCase.cache.items.clear()
        model.decreaseSpeedUseCase.isEnabled()

        if (!scope.isActive) return

        while (true) {
            // delay also throws on cancellation, so the loop can end before the isActive check is
            // reached.
            delay(60_000L)

            "DECREASE_TAG".let { logTag ->
                Timber.Forest.apply {
                    tag(logTag)
                    d("startDecreasePlaybackSpeedTimer 1 minute")
                }
            }

            fragment.checkAvailabilityDecreaseSpeed()

            if (!scope.isActive) break
        }
    }
}
