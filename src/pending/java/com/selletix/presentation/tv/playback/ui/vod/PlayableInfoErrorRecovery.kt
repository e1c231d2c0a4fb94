/*
 * Chooses the id under which a playable-info failure is reported, then forwards it with the label
 * and error to the model.
 */
package com.selletix.presentation.tv.playback.ui.vod

import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.ixdezo.android.domain.model.asset.Asset

private class PlayableInfoErrorRecovery(
    private val playbackData: PlaybackData,
    private val model: VodPlaybackVideoViewModel,
    private val error: Throwable
) {
    suspend fun run() {
        // Sport events use their sport event id and fall back to the asset id when it is null.
        val id = if (playbackData.assetType == Asset.AssetType.SPORT_EVENT) {
            playbackData.sportEventId ?: playbackData.assetId
        } else {
            playbackData.assetId
        }
        model.proceedError(id, playbackData.label, error)
    }
}
