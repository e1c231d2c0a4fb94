/*
 * Saves a newly chosen audio track as preferred and requests playable info again for the current
 * item.
 */
package com.selletix.presentation.tv.playback.ui.vod

import app.playback.WorkDatabaseAction

suspend fun VodPlaybackVideoViewModel.applyNewAudioTrackInfo(
    newAudioTrack: String,
    audioTrackId: Int
) {
    val validPlaybackData =
        vodPlayerInfoHolder.playbackFlow.value.validPlaybackDataOrNull() ?: return

    val currentAudioTrack = resolveAudioTrackId()

    // An unchanged track returns early, so no reload is requested.
    if (currentAudioTrack == newAudioTrack) return

    setPreferredAudioTrack(newAudioTrack)

    requestPlayableInfo(
        item = validPlaybackData,
        workDatabaseAction = WorkDatabaseAction(audioTrackId, 0)
    )
}
