/*
 * Bridges playback plugin callbacks to the analytics object, forwarding each hook to a private
 * handler and returning any factory or media item unchanged. Attaching resets the analytics link
 * and replaces the subscription container. Render updates bind analytics to the ExoPlayer and
 * subscribe to the controller's player states, and session start copies the playable source URL
 * into the analytics config. The last active state is kept so that a run of equal states triggers
 * analytics only once.
 */
package tv.oneplusone.player.analytics

import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer
import config.AnalyticsConfigProvider
import logging.AppLog
import player.controller.PlaybackController
import app.player.plugin.PlaybackPlugin
import app.analytics4.PrineNix
import tv.oneplusone.player.core.refactor.state.ActiveState
import app.playback.error.PlayerState
import app.player2.ExoPlayerWrapper
import androidx.media3.exoplayer.source.MediaSource

class PrineNixPlugin(
    private val analytics: PrineNix,
    private val analyticsConfigProvider: AnalyticsConfigProvider
) : PlaybackPlugin {

    /**
     * Last ActiveState passed on, compared by equality to drop repeats.
     */
    private var lastPlayerState: ActiveState? = null

    /**
     * A var so it can be replaced after dispose, since a disposed CompositeDisposable immediately
     * disposes anything added to it later.
     */
    private var disposables = io.reactivex.disposables.CompositeDisposable()

    override fun isEnabled() = true

    override fun onAttach(exoPlayer: ExoPlayerWrapper) {
        // Clears any earlier player binding before a new player attaches.
        onPlayerDestroyed()
    }

    override fun onRenderUpdate(player: ExoPlayer, controller: PlaybackController) {
        onPlayerInitialized(player, controller)
    }

    override fun onTrackEvent(controller: PlaybackController, info: MediaSource) {
        onPreparedToPlay(controller)
    }

    override fun wrapDecoder(
        controller: PlaybackController,
        dataSourceFactory: androidx.media3.datasource.DataSource.Factory
    ): androidx.media3.datasource.DataSource.Factory {
        onDataSourceFactorySet(controller, dataSourceFactory)
        return dataSourceFactory
    }

    override fun wrapSource(
        controller: PlaybackController,
        source: androidx.media3.common.MediaItem
    ): androidx.media3.common.MediaItem {
        onMediaItemChanged(controller, source)
        return source
    }

    override fun onSessionStart(controller: PlaybackController) {
        onPlayableInfoUpdate(controller)
    }

    override fun shouldRetry(controller: PlaybackController, error: PlaybackException): Boolean {
        onPlayerError(controller, error)
        // Never asks for a retry after reporting the error.
        return false
    }

    override fun onMediaLoad(controller: PlaybackController, info: androidx.media3.common.Tracks) {
        onTracksChanged(controller, info)
    }

    override fun getPriority() = 0

    override fun getName() = "PrineNixPlugin"

    private fun onPlayerDestroyed() {
        logWithName("onPlayerDestroyed")
        analytics.toggleNpaw("onDestroyPlayer", false)
        analytics.player = null
        // Ends the state subscription made in onPlayerInitialized; the fresh container that
        // follows keeps later subscriptions live.
        disposables.dispose()
        disposables = io.reactivex.disposables.CompositeDisposable()
    }

    private fun logWithName(message: String) {
        AppLog.log(this, message)
    }

    private fun onPlayerInitialized(
        player: ExoPlayer,
        controller: PlaybackController
    ) {
        logWithName("onPlayerInitialized")
        // Analytics is tied to this player before any state events arrive.
        analytics.initializeForPlayer(player)
        disposables.add(
            controller.playerStateObservable
                .f(::handlePlayerState, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
        )
    }

    private fun handlePlayerState(playerState: PlayerState) {
        logWithName("handlePlayerState: $playerState")
        // Only ActiveState values reach analytics; other states are just logged.
        if (playerState is ActiveState) handleActiveState(playerState)
    }

    private fun handleActiveState(playerState: ActiveState) {
        // Equal states in a row, such as the same ActiveState emitted twice, cause one
        // onPlayerRelease call, not two.
        if (playerState == lastPlayerState) return
        lastPlayerState = playerState
        analytics.onPlayerRelease()
    }

    private fun onPreparedToPlay(controller: PlaybackController) {
        logWithName("onPreparedToPlay")
    }

    private fun onMediaItemChanged(
        controller: PlaybackController,
        item: androidx.media3.common.MediaItem
    ) {
    }

    private fun onDataSourceFactorySet(
        controller: PlaybackController,
        factory: androidx.media3.datasource.DataSource.Factory
    ) {
    }

    private fun onTracksChanged(controller: PlaybackController, args: androidx.media3.common.Tracks) {
    }

    private fun onPlayerError(controller: PlaybackController, playerError:PlaybackException?) {
    }

    private fun onPlayableInfoUpdate(controller: PlaybackController) {
        val playableInfo = controller.playableInfo
        timber.log.Timber.d("onPlayableInfoUpdate: $playableInfo")
        // Without playable info or source metadata, nothing is updated.
        playableInfo?.let {
            analyticsConfigProvider.sourceMetadata?.run {
                videoUrl = it.videoSourceUrl
                // The edited metadata is handed back to the provider's update.
                analyticsConfigProvider.update(this)
            }
        }
    }
}
