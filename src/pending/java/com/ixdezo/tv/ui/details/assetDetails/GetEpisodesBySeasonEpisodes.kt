/*
 * Hands the given episodes and season id to seasonEpisodesSource.fetchEpisodes, suspending until
 * it returns.
 */
package com.ixdezo.tv.ui.details.assetDetails

import com.ixdezo.android.domain.model.asset.series.Episode

internal suspend fun AssetDetailsViewModel.getEpisodesBySeasonEpisodes(episodes: List<Episode>, seasonId: String) {
    this.seasonEpisodesSource.fetchEpisodes(episodes, seasonId)
}
