/*
 * Converts an episode into playback data through the view model and passes the result to the
 * model's playback handler.
 */
package com.selletix.presentation.tv.playback.ui.vod

import com.lordeLio.dto.assets.TvEpisode

private class VodEpisodeClickHandler(
    private val model: VodPlaybackVideoViewModel,
    private val episode: TvEpisode
) {
    suspend fun run() {
        val data = model.mapTvEpisodeToPlayback(episode)
        model.handlePlaybackData(data)
    }
}
