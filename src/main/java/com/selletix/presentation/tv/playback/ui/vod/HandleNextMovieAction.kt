/*
 * Opens the first related title after the current VOD asset, or closes the player when the related
 * list is empty, showing loading while it looks the list up.
 */
package com.selletix.presentation.tv.playback.ui.vod

import com.lordeLio.dto.assets.AssetType
import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.AssetDetailsMetaInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VodPlaybackVideoViewModel.handleNextMovieAction() {
	val currentPlaybackData = vodPlayerInfoHolder

	autoPlayFragmentController.hideAutoPlay()
	setLoading(true)

	val relatedList = getRelatedListForNextPlayingMovieUseCase(currentPlaybackData.mode.ids)
	if (relatedList.isEmpty()) {
		eventLiveData.value = PlayActionEvent.CloseEvent
		setLoading(false)
		return
	}
	val randomMovie = relatedList.first()
	// Logged only without a positive closing-credits start; a null playback value falls back to
	// -1, so it is logged too.
	if ((vodPlayerInfoHolder.playbackFlow.value?.closingCreditsStartSec ?: -1) <= 0) {
		withContext(Dispatchers.IO) {
			analyticsManager.logVodAutoplayNextMovie(randomMovie.id)
		}
	}
	openNextMovie(
		AssetDetailsMetaInfo(
			assetId = randomMovie.id,
			assetType = AssetType.updateTypeForTV(randomMovie.assetType).jsonName.lowercase(),
		)
	)

	setLoading(false)
}
