/*
 * A suspending step that sets the speed decreaser's channel id, returning null instead when the
 * fragment has no decreaser.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import kotlinx.coroutines.CoroutineScope

class CheckAvailabilitySpeedReset(
    private val fragment: LivePlaybackFragment,
    private val channelId: String
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return fragment.playbackSpeedDecreaser?.setChannelId(channelId)
    }
}
