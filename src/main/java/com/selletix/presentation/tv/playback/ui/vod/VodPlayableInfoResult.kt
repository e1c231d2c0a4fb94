package com.selletix.presentation.tv.playback.ui.vod

import com.ixdezo.android.domain.model.play.PlayableInfo
import com.selletix.presentation.tv.playback.api.model.PlaybackData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * Fetches the item's playable info at the position through the view model's stream factory, which
 * picks the audio track (the session's preferred one, else the asset's last or first track) and the
 * request for the asset type. A failed request gives its Throwable instead of the info.
 */
internal suspend fun VodPlaybackVideoViewModel.getPlayableInfo(item: PlaybackData, position: Long): Any? =
    runCatching { playbackStreamFactory.createStream(item.assetType, item, position).await() }
        .getOrElse { if (it is CancellationException) throw it else it }

/**
 * Fetched playable info becomes the current item's and is published to the player fragment, which
 * collects playableInfo; a failure goes through the base error path under the item's id and name.
 */
internal suspend fun VodPlaybackVideoViewModel.proceedPlayableInfoResult(info: Any?, item: PlaybackData) {
    when (info) {
        is PlayableInfo -> {
            currentPlaybackData = item
            playableInfoLiveData.value = info
        }
        is Throwable -> proceedError(item.assetId, item.name, info)
    }
}

/**
 * Requests the item's playable info at position 0 and hands fetched info through
 * workDatabaseAction (which sets the chosen audio track id on it) before it is published; a
 * failure is published as it is.
 */
internal fun VodPlaybackVideoViewModel.requestPlayableInfo(item: PlaybackData, workDatabaseAction: (Any?) -> Any?) {
    viewModelScope.launch(Dispatchers.Main) {
        val info = getPlayableInfo(item, 0L)
        proceedPlayableInfoResult(
            info = if (info is PlayableInfo) workDatabaseAction(info) else info,
            item = item
        )
    }
}
