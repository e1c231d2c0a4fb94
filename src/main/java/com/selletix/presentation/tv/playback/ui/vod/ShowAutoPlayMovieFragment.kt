/*
 * Shows the autoplay prompt for movies when playback reaches the closing-credits start exactly.
 */
package com.selletix.presentation.tv.playback.ui.vod

import androidx.lifecycle.viewModelScope
import com.ixdezo.android.domain.model.asset.Asset
import kotlinx.coroutines.launch

internal fun VodPlaybackVideoViewModel.handleShowAutoPlayMovieFragment(currentPosition: Int) {
	viewModelScope.launch {
		vodPlayerInfoHolder.playbackFlow.value.validPlaybackDataOrNull()?.let {
			if (it.assetType == Asset.AssetType.MOVIE) {
				val closingCreditsStartSec = it.closingCreditsStartSec
				// Credits start must be positive, below duration and not before the resume point;
				// with credits 5400, duration 6000 and resume 1200, only position 5400 triggers
				// it.
				if (closingCreditsStartSec > 0 && closingCreditsStartSec < it.duration && closingCreditsStartSec >= (it.vodAdditional?.lastLocationSec ?: 0) && currentPosition == closingCreditsStartSec) {
					autoPlayFragmentController.showAutoPlay()
				}
			}
		}
	}
}
