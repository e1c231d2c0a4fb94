/*
 * A suspending step that asks the fragment's default playback speed provider for the given
 * channel's speed and returns the result untyped.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import kotlinx.coroutines.CoroutineScope

class RemotePlaybackSettingLoader(
    private val fragment: LivePlaybackFragment,
    private val channelId: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return fragment.defaultPlaybackSpeedProvider.speedForChannel(channelId)
    }
}
