/*
 * Turns calls from the playback screen into auto-play events and broadcasts them on a shared flow
 * that collectors subscribe to. The non-suspending methods launch the emission on a main-thread
 * scope: a hide cancels and replaces any earlier auto-play job, and a next-movie call replaces any
 * earlier next-movie job. The suspend methods emit directly in the caller's coroutine. The flow
 * keeps no replay, so an event emitted while nobody is collecting is dropped.
 */
package com.selletix.presentation.tv.playback.ui.vod.auto_play_next_movie.manager

import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.AssetDetailsMetaInfo

import autoplay.ContinueAutoPlayEvent
import autoplay.GetRelatedVodEvent
import autoplay.HideAutoPlayEvent
import autoplay.NextMovieEvent
import autoplay.StartAutoPlayEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AutoPlayNextMovieTimeManager {

    lateinit var eventFlow: MutableSharedFlow<Any>

    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope and every other pending
     * emission.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var autoPlayJob: Job? = null
    private var nextMovieJob: Job? = null

    init {
        // Replay is 0 and the extra buffer is 7, so emit suspends only once seven events are
        // waiting for a slow collector.
        eventFlow = MutableSharedFlow(0, 7)
    }

    /** Next-movie events run in their own job, so auto-play events neither cancel them nor are cancelled by them. */
    fun onNextMovie(assetDetailsMetaInfo: AssetDetailsMetaInfo?) {
        // A call made before the previous launch has run on the main thread cancels it, so only
        // the newest asset is emitted.
        nextMovieJob?.cancel()
        nextMovieJob = scope.launch { nextMovieEvent(assetDetailsMetaInfo) }
    }

    /** Cancels the running auto-play job, if any (as the Java copy's cancelAutoPlayJob). */
    fun cancelAutoPlayJob() {
        // The reference is kept, and cancelling a finished job does nothing, so this can be called
        // repeatedly.
        autoPlayJob?.cancel()
    }

    fun hideAutoPlayNextMovie2() {
        autoPlayJob?.cancel()
        // Cancelling first leaves at most one pending hide emission.
        autoPlayJob = scope.launch { hideAutoPlayNextMovie() }
    }

    suspend fun sendGetRelatedVodEvent() {
        eventFlow.emit(GetRelatedVodEvent)
    }

    suspend fun nextMovieEvent(assetDetailsMetaInfo: AssetDetailsMetaInfo?) {
        eventFlow.emit(NextMovieEvent(assetDetailsMetaInfo))
    }

    suspend fun hideAutoPlayNextMovie() {
        eventFlow.emit(HideAutoPlayEvent)
    }

    suspend fun continueAutoPlayNextMovie() {
        // The two events are emitted in this order, so collectors always see Continue before Hide.
        eventFlow.emit(ContinueAutoPlayEvent)
        eventFlow.emit(HideAutoPlayEvent)
    }

    suspend fun startAutoPlayNextMovie() {
        eventFlow.emit(StartAutoPlayEvent)
    }

}
