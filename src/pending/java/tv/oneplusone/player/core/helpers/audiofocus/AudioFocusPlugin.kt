/*
 * Playback plugin that ties audio focus to player state. Once onPlayerInitialized subscribes to
 * the controller's state stream, playing and paused states request focus, and every other state
 * abandons it. onAttach drops focus and disposes any held subscription, so attaching resets focus
 * handling until the next initialization. The remaining hooks forward the media item, data source
 * factory, errors and tracks to AppHelpers and return their inputs unchanged.
 */
package tv.oneplusone.player.core.helpers.audiofocus

import androidx.media3.common.PlaybackException
import androidx.media3.common.Tracks
import androidx.media3.common.MediaItem as MediaSource
import app.audio.AudioFocusController
import androidx.media3.datasource.DataSource.Factory as DataSourceFactory
import io.reactivex.disposables.Disposable
import offer.OfferItem
import player.controller.PlaybackController
import app.player.plugin.PlaybackPlugin
import app.tv.support.AppHelpers
import app.model2.TrackEvent
import app.playback.error.PlayerState
import app.playback.error.PlayingState
import app.playback.error.PausedState
import app.player2.ExoPlayerWrapper

class AudioFocusPlugin(private val focusManager: AudioFocusController) : PlaybackPlugin {
    /**
     * Set in onPlayerInitialized; disposed and cleared in onAttach.
     */
    private var subscription: Disposable? = null
    override fun getName(): String = "AudioFocusPlugin"
    override fun isEnabled(): Boolean = true
    override fun getPriority(): Int = 0

    override fun onAttach(exoPlayer: ExoPlayerWrapper) {
        focusManager.abandonFocus()
        subscription?.dispose()
        subscription = null
    }

    /**
     * The item is only reported to AppHelpers and returned as is, so this plugin never changes the
     * source.
     */
    override fun wrapSource(controller: PlaybackController, source: MediaSource): MediaSource {
        AppHelpers.onMediaItemChanged(controller, source)
        return source
    }

    override fun wrapDecoder(
        controller: PlaybackController,
        factory: DataSourceFactory
    ): DataSourceFactory {
        AppHelpers.onDataSourceFactorySet(controller, factory)
        return factory
    }

    override fun onSessionStart(controller: PlaybackController) {
        // NOP
    }

    /**
     * The error is reported to AppHelpers, and the answer is always false.
     */
    override fun shouldRetry(controller: PlaybackController, exception: PlaybackException): Boolean {
        AppHelpers.onPlayerError(controller, exception)
        return false
    }

    override fun onTrackEvent(controller: PlaybackController, event: androidx.media3.exoplayer.source.MediaSource) {
        // NOP

    }

    override fun onMediaLoad(controller: PlaybackController, tracks: Tracks) {
        AppHelpers.onTracksChanged(controller, tracks)
    }

    override fun onPlayerInitialized(offerItem: OfferItem, controller: PlaybackController) {
        // Paused keeps focus just as playing does, so pausing never releases it. Only a state that
        // is neither type triggers abandonFocus.
        subscription = controller.stateSubject.subscribe { state ->
            when (state) {
                is PlayingState, is PausedState -> focusManager.requestFocus()
                else -> focusManager.abandonFocus()
            }
        }
    }
}
