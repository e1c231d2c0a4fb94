package com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.manager

import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.AssetDetailsMetaInfo

import autoplay.ContinueAutoPlayEvent
import autoplay.GetRelatedVodEvent
import autoplay.HideAutoPlayEvent
import autoplay.NextMovieEvent
import autoplay.StartAutoPlayEvent

import kotlinx.coroutines.flow.g_2

class AutoPlayNextMovieTimeManager {

    /**
     * Must be assigned before any method here is called, or accessing it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventFlow: g_2<Any>

    suspend fun sendGetRelatedVodEvent() {
        eventFlow.emit(GetRelatedVodEvent)
    }

    /**
     * A null asset is passed through unchanged inside the event.
     */
    suspend fun nextMovieEvent(assetDetailsMetaInfo: AssetDetailsMetaInfo?) {
        eventFlow.emit(NextMovieEvent(assetDetailsMetaInfo))
    }

    suspend fun hideAutoPlayNextMovie() {
        eventFlow.emit(HideAutoPlayEvent)
    }

    suspend fun continueAutoPlayNextMovie() {
        // Continue is emitted before Hide so observers act on the continuation first and only then
        // dismiss the auto-play overlay.
        eventFlow.emit(ContinueAutoPlayEvent)
        eventFlow.emit(HideAutoPlayEvent)
    }

    suspend fun startAutoPlayNextMovie() {
        eventFlow.emit(StartAutoPlayEvent)
    }

}
