/*
 * Passes the current asset id to a click-logging callback, and skips the call when playback data
 * is not valid.
 */
package com.selletix.presentation.tv.playback.ui.vod

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun VodPlaybackVideoViewModel.logPlaybackButtonClick(action: (assetId: String) -> Unit) {
	viewModelScope.launch {
		action(vodPlayerInfoHolder.playbackFlow.value.validPlaybackDataOrNull()?.assetId ?: return@launch)
	}
}
