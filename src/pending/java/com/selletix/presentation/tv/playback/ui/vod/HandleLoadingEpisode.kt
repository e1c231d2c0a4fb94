/*
 * Loads the next episode after the given playback data. Non-episodes, or episodes without a
 * parent, go to the next-movie flow when playNext is set. Failures either retry from the following
 * season, close the player or emit on nextMovieFlow.
 */
package com.selletix.presentation.tv.playback.ui.vod

import androidx.lifecycle.viewModelScope
import com.lordeLio.network.handle_api.NetworkResult
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent
import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.ixdezo.android.domain.exception.SeriesError
import com.ixdezo.android.domain.model.asset.Asset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun VodPlaybackVideoViewModel.handleLoadingEpisode(nextSeasonFrom: Int, playNext: Boolean, data: PlaybackData?, handleElseCondition: Boolean = false) {
	viewModelScope.launch {
		if (data == null) return@launch

		if (data.assetType != Asset.AssetType.EPISODE || data.parentAssetId == null) {
			if (playNext) {
				viewModelScope.launch(Dispatchers.Main) {
					handleNextMovieAction()
				}
			}
			return@launch
		}

		setLoading(true)
		when (val result = loadNewEpisodeUseCase(data, nextSeasonFrom)) {
			is NetworkResult.Success -> {
				// Only isFastForwardEnabled true plays; null or false takes the not-purchased
				// path.
				if (result.data.isFastForwardEnabled == true) {
					handlePlaybackData(result.data)
				} else {
					if (!authRepository.isAuth() && bannerTimeoutProvider.isBannerTimeoutOn()) {
						autoPlayEnabled = true
					}
					proceedNotPurchasedError(result.data.assetId, result.data.name)
				}
			}
			is NetworkResult.Error -> {
				if (result.failure is SeriesError.NextSeasonSeriesError) {
					// Example: starting in season 2, a miss in season 2 retries season 3 at
					// episode 1 (3 - 2 = 1), but a miss there gives 4 - 2 = 2 and closes.
					val seasonNumber = (data.vodAdditional?.seasonNumber ?: 0) + 1
					// Only move on to the season right after the starting one
					if (seasonNumber - startSeasonNumber <= 1) {
						// The retry runs in its own coroutine with handleElseCondition reset to
						// false; a null vodAdditional stays null.
						handleLoadingEpisode(
							0,
							playNext,
							data.copy(
								vodAdditional = data.vodAdditional?.let {
									it.copy(
										seasonNumber = seasonNumber,
										episodeNumber = 1
									)
								}
							)
						)
					} else {
						eventLiveData.postValue(PlayActionEvent.CloseEvent)
					}
				} else if (!handleElseCondition) {
					eventLiveData.postValue(PlayActionEvent.CloseEvent)
				}
			}
			is NetworkResult.Exception -> {
				if (playNext) {
					eventLiveData.postValue(PlayActionEvent.CloseEvent)
				} else {
					nextMovieFlow.emit(Unit)
				}
			}
		}
		setLoading(false)
	}
}
