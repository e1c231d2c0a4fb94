/*
 * Switches to another movie: emits a delay event, waits 300 ms, then fetches playable info for the
 * given details through an Rx single and reports success or failure to the view model.
 */
package com.selletix.presentation.tv.playback.ui.vod

import androidx.lifecycle.viewModelScope
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.AssetDetailsMetaInfo
import events.NextMovieEvent
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.state5.BaseViewModel.Companion.applyIoMainSingle

internal fun VodPlaybackVideoViewModel.nextMovie(nextMovieDetailsInfo: AssetDetailsMetaInfo) {
	viewModelScope.launch {
		nextMovieDelayFlow.emit(NextMovieEvent)
		delay(300L)
		playableInfoRepository[nextMovieDetailsInfo]
			.applyIoMainSingle()
			.subscribeBy(
				onSuccess = { onNextMovieSuccess() },
				onError = { onNextMovieError() }
			)
	}
}
