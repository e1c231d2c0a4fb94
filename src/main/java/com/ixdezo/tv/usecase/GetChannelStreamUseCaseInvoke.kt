/*
 * Fetches playable stream info for a channel, as a catch-up stream when isReplay is true or as the
 * live stream otherwise. In each branch, a V3 request is used when free access is enabled and the
 * stream config is not authorised; otherwise the standard request is used. The chosen Rx source is
 * awaited in the coroutine, and its value is cast to PlayableInfo and wrapped in
 * NetworkResult.Success, so request errors surface as thrown exceptions.
 */
package com.ixdezo.tv.usecase

import app.callbacks.SwitchFunction
import com.lordeLio.network.handle_api.NetworkResult
import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.live.epg.Program
import com.ixdezo.android.domain.model.play.PlayableInfo
import app.holder.AppHolder
import kotlinx.coroutines.rx2.await
import app.helpers.requestPlayableInfo
import app.helpers.requestPlayableInfoV3
import schedulers.AppSchedulers
import app.rx.RxFunctionAdapter as SwitchMappingFunction

/**
 * program is read only by the replay branch, where SwitchFunction carries it into the map step.
 */
suspend fun invokeGetChannelStream(dependencies: GetChannelStreamUseCase, isReplay: Boolean, channelId: String, program: Program?): NetworkResult<PlayableInfo> {
    if (isReplay) {
        // Replay requests use device time shifted by AppHolder.timestamp, e.g. 1000 plus an
        // offset of 250 gives 1250.
        val currentTimeMillis = System.currentTimeMillis() + AppHolder.timestamp
        // The playback session ID acts as the auth token for both catch-up requests.
        val authToken = dependencies.playbackController.getSessionId()
        return NetworkResult.Success(
            (if (dependencies.programRepository.isFreeAccessEnabled() && !dependencies.streamConfig.isAuth()) {
                // Only this catch-up call is explicitly subscribed on the background scheduler,
                // and it takes channelId before the time, the reverse of getCatchupPlayableInfo.
                dependencies.channelRepository.getCatchupPlayableInfoV3(
                    channelId,
                    currentTimeMillis,
                    authToken
                ).subscribeOn(AppSchedulers.background).map(SwitchMappingFunction(SwitchFunction(program, 9), 6))
            } else {
                dependencies.channelRepository.getCatchupPlayableInfo(
                    currentTimeMillis,
                    channelId,
                    authToken
                ).map(SwitchMappingFunction(SwitchFunction(program, 9), 6))
            }).await() as PlayableInfo
        )
    } else {
        return NetworkResult.Success(
            (if (dependencies.programRepository.isFreeAccessEnabled() && !dependencies.streamConfig.isAuth()) {
                requestPlayableInfoV3(
                    dependencies.channelRepository,
                    Asset.AssetType.LIVE_CHANNEL,
                    channelId,
                    -1L,
                    req_caps = false
                )
            } else {
                requestPlayableInfo(
                    dependencies.channelRepository,
                    Asset.AssetType.LIVE_CHANNEL,
                    channelId,
                    withCapabilities = false
                )
            }).await() as PlayableInfo
        )
    }
}
