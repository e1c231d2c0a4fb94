/*
 * Starts loading the stream description for a playback item and routes the result back into the
 * view model. It first marks loading, records fast-forward permission and, when no content
 * language is stored, picks an audio track. It then builds an Rx Single for the asset type and
 * runs it on the IO scheduler with retries and a timeout. Success or failure is delivered on the
 * main thread to the model and the listener, and the subscription is added to the model's
 * composite disposable.
 */
package com.selletix.presentation.tv.playback.ui.vod

import com.selletix.presentation.tv.playback.api.model.PlaybackData
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.play.PlayableFile
import com.ixdezo.android.domain.model.play.PlayableInfo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

private class PlayableInfoRequest(
    private val model: VodPlaybackVideoViewModel,
    private val data: PlaybackData,
    private val timeoutMillis: Long,
    private val listener: (Throwable) -> Unit
) {
    suspend fun run() {
        val state = model.playbackDataLiveData
        model.isLoading.set(true)
        model.isFastForwardEnabled = data.fastForwardEnabled
        // The track comes from the playback data already held in the live data, not from the new
        // data. audioId wins over the first localization, and null is passed when neither exists.
        if (model.contentLanguageStorage.getLanguage() == null) {
            val additional = state.value?.vodAdditional
            val trackId = additional?.audioId
                ?: additional?.audioLocalizations?.firstOrNull()?.id
            model.setPreferredAudioTrack(trackId)
        }
        val source = with(model.playbackStreamFactory) {
            // Saves the current item's parent id, or its own id, as the last channel. This is
            // skipped when nothing is held yet.
            state.value?.let { current ->
                liveRepository.setLastChannel(current.parentId ?: current.assetId)
            }
            when (data.assetType) {
                Asset.AssetType.LIVE_CHANNEL -> {
                    // Throws IllegalStateException before any stream is built if the live details
                    // are missing.
                    val live = data.liveAdditional
                        ?: error("Live additional must be not null for catchup and start over")
                    createStream(
                        assetType = Asset.AssetType.LIVE_CHANNEL,
                        playbackData = data,
                        entitlement = live.entitlement
                    )
                }

                Asset.AssetType.TRAILER -> {
                    // Trailers bypass the stream factory: one file from the VOD url, or an empty
                    // list when there are no VOD details. A null url throws.
                    val source = data.vodAdditional
                        ?.let { source ->
                            listOf(PlayableFile(source.url!!))
                        } ?: emptyList()
                    Single.just(PlayableInfo(source))
                }

                else -> {
                    createStream(
                        assetType = data.assetType,
                        playbackData = data,
                        entitlement = null
                    ).onErrorResumeNext { error: Throwable ->
                        recoverPlayableInfo(data, error)
                    }
                }
            }
        }
        val disposable = source
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(model.playbackStreamFactory.retryHandler)
            .doOnSuccess { model.playbackStreamFactory.onPlayableInfoLoaded(it) }
            .timeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .doOnSubscribe { model.onPlayableInfoRequested() }
            .map { model.applyPlaybackSettings(it) }
            .doOnSuccess { model.onPlayableInfoPrepared(it) }
            .subscribe(
                { model.onPlayableInfoReady(it, listener) },
                VodPlayableInfoErrorHandler(model, data, listener)::invoke
            )
        model.compositeDisposable.add(disposable)
    }
}
