/*
 * A playback plugin that is always enabled at priority 100 and mostly passes player events on to
 * AppHelpers through the controller's eventsListener: new tracks, the data source factory in use,
 * and playback errors. Its one real change to playback happens in wrapSource. There it looks up a
 * player config by the playable's play type and rewrites the media item's live configuration so
 * that the live target offset follows that config. The attach, session-start, track-event and
 * render hooks do nothing.
 */
package player.configuration

import ads.playerconfig.PlayerConfigFactory
import ads.playerconfig.PlayerConfigs
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import app.player.plugin.PlaybackPlugin
import app.player2.ExoPlayerWrapper
import app.tv.support.AppHelpers
import androidx.media3.datasource.DataSource.Factory as DataSourceFactory
import timber.log.Timber
import androidx.media3.common.MediaItem.LiveConfiguration
import androidx.media3.common.MediaItem.LiveConfiguration.Builder as LiveConfigurationBuilder
import androidx.media3.common.MediaItem
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import player.config.PlayerConfig
import player.controller.PlaybackController
import app.model2.TrackEvent

class PlayerConfigurationPlugin(private val playerConfigProvider: PlayerConfigFactory) :
    PlaybackPlugin {

    override fun isEnabled(): Boolean = true

    override fun getPriority(): Int = 100

    override fun getName(): String = "PlayerConfigurationPlugin"


    override fun onAttach(exoPlayer: ExoPlayerWrapper) {

    }

    override fun onSessionStart(controller: PlaybackController) {

    }

    override fun onMediaLoad(controller: PlaybackController, tracks: Tracks) {
        // Only reports the new tracks; the plugin keeps no track state of its own.
        AppHelpers.onTracksChanged(controller.eventsListener, tracks)
    }

    override fun onTrackEvent(controller: PlaybackController, trackEvent: androidx.media3.exoplayer.source.MediaSource) {

    }


    override fun onRenderUpdate(item: ExoPlayer, controller: PlaybackController) {

    }

    /**
     * Returns the item unchanged when the controller has no playableInfo. The cast to PlayerConfig
     * throws ClassCastException if the factory returns another config type.
     */
    override fun wrapSource(controller: PlaybackController, mediaItem: MediaItem): MediaItem {
        Timber.d("onMediaSourceConfiguring")
        val playableInfo = controller.playableInfo ?: return mediaItem
        val config: PlayerConfig = PlayerConfigs.createPlayerConfig(playableInfo.playType).config as PlayerConfig
        val newBuilder = mediaItem.buildUpon().apply {
            val liveConfig = config.liveConfig
            val liveWindowDuration = liveConfig.liveWindowDurationMs

            // A ratio inside 0.1..0.95 (inclusive) gives a target of window minus window times
            // ratio. For example, a 60000 ms window with ratio 0.25 gives offsetMs 15000 and a
            // target of 45000. A missing ratio, or one outside that range, gives C.TIME_UNSET,
            // which leaves the target offset to media3's default.
            val targetOffset: Long =
                liveConfig.liveEdgeOffset?.let { edgeOffsetRatio ->
                    if (edgeOffsetRatio in 0.1..0.95) {
                        val offsetMs = (liveWindowDuration * edgeOffsetRatio).toLong()
                        liveWindowDuration - offsetMs
                    } else {
                        C.TIME_UNSET
                    }
                } ?: C.TIME_UNSET

            // Timber.tag applies only to the next log call, so it must come directly before the
            // Timber.d below.
            Timber.tag("MediaSourceConverter")
            Timber.d("buildLiveConfiguration: targetOffset = $targetOffset")

            // A fresh LiveConfiguration builder replaces the item's whole live configuration, so
            // its other fields go back to their unset defaults and only the target offset is set.
            setLiveConfiguration(
                LiveConfigurationBuilder().setTargetOffsetMs(targetOffset)
                    .build()
            )

        }
        return newBuilder.build()
    }

    override fun wrapDecoder(
        controller: PlaybackController,
        dataSourceFactory: DataSourceFactory
    ): DataSourceFactory {
        // Reports the factory but wraps nothing; the same factory is returned.
        AppHelpers.onDataSourceFactoryChanged(controller.eventsListener, dataSourceFactory)
        return dataSourceFactory
    }

    override fun shouldRetry(controller: PlaybackController, error: PlaybackException): Boolean {
        // Every error is reported, and false is returned for every error, so this plugin never
        // asks for a retry.
        AppHelpers.onPlayerError(controller.eventsListener, error)
        return false
    }


}
