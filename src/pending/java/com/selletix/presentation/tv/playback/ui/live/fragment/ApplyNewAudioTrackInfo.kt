/*
 * Switches live playback to another audio track. It saves the preferred track, then rebuilds the
 * playable stream for the current channel and program.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import handlers.ContentGroupClickHandler
import timber.log.Timber
import mappers.ProgramMapper

private suspend fun LivePlaybackViewModel.applyNewAudioTrackInfo(
    audioTrackId: String,
    remainingSeconds: Int
) {
    val currentAudioTrackId = playbackSessionStore.get()
    // If the stored session value already matches, nothing changes.
    if (currentAudioTrackId == audioTrackId) {
        return
    }
    setPreferredAudioTrack(audioTrackId)
    // With no current channel or program, the preference is saved but playback is not reloaded.
    val selectedChannelId = currentChannelId() ?: return
    val program = currentProgram.value ?: return
    Timber.d("onAudioTrackChange")
    // remainingSeconds is passed in milliseconds, so 90 becomes 90000.
    observeChannelSwitch(
        getPlayableInfo(
            selectedChannelId,
            program.start,
            audioTrackId,
            program.channelInfo.startOverEnabled
        ).map(ContentGroupClickHandler(ProgramMapper(program, 0), 19)),
        selectedChannelId,
        (remainingSeconds * 1000).toLong(),
        assetId = program.assetId.id,
    )
}
