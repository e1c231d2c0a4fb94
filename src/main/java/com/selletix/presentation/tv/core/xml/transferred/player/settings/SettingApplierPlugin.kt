/*
 * Connects stored player settings to a playback controller. Most hooks only pass their argument to
 * AppHelpers with the controller's events listener and return it unchanged. onRenderUpdate builds
 * the scope, the weak controller reference and the setting applier, and subscribes onPlayerEvent
 * to TrackEvent. onTrackEvent only arms a pending flag, and the next TrackEvent then starts
 * collecting settingsInteractor's settings on that scope. onDetachFromPlayer unsubscribes and
 * drops all of this, so the emitter no longer calls onPlayerEvent after detach.
 */
package com.selletix.presentation.tv.core.xml.transferred.player.settings

import androidx.media3.common.PlaybackException

import com.selletix.feature.tv.playback.settings.core.SettingsInteractor

import fl.SettingSpeedManager

import gn0.z_2

import androidx.media3.common.MediaItem
import androidx.media3.common.Tracks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.tv.support.AppHelpers

import androidx.media3.datasource.DataSource

import app.model2.ViewState
import app.model2.TrackEvent

import androidx.media3.exoplayer.ExoPlayer as x_2

import app.player2.ExoPlayerWrapper

import app.empty.SubtitleTrackSelector

import java.lang.ref.WeakReference

import player.controller.PlaybackController
import app.player.plugin.PlaybackPlugin
import callback.result.ResultCallback

class PlayerSettingApplierPlugin(
    private val settingsInteractor: SettingsInteractor,
    private val trackSelectorHelper: SubtitleTrackSelector,
    internal val settingSpeedManager: SettingSpeedManager,
) : PlaybackPlugin {

    internal var scope: CoroutineScope? = null
    internal var settingApplier: PlayerSettingApplier? = null
    /**
     * The controller is held weakly so the plugin does not keep it alive, and readers must
     * tolerate a cleared reference.
     */
    internal var playerRef: WeakReference<PlaybackController>? = null
    var settingsTarget: ResultCallback? = null
    /**
     * onTrackEvent arms this and onPlayerEvent clears it when it starts a collection, so each
     * arming restarts collection at most once.
     */
    internal var applyPending = false
    internal var job: Job? = null

    override fun getPriority(): Int = 0
    override fun getName(): String = "SettingApplierPlugin"
    override fun isEnabled(): Boolean = true

    override fun onTrackEvent(controller: PlaybackController, event: androidx.media3.exoplayer.source.MediaSource) {
        applyPending = true
    }


    override fun wrapDecoder(controller: PlaybackController, dataSourceFactory: DataSource.Factory): DataSource.Factory {
        AppHelpers.onDataSourceFactoryChanged(controller.eventsListener, dataSourceFactory)
        return dataSourceFactory
    }

    override fun onMediaLoad(controller: PlaybackController, tracks: Tracks) {
        AppHelpers.onTracksChanged(controller.eventsListener, tracks)
    }


    override fun wrapSource(controller: PlaybackController, mediaSource: MediaItem): MediaItem {
        AppHelpers.onMediaItemChanged(controller.eventsListener, mediaSource)
        return mediaSource
    }

    /**
     * Errors are only reported, and returning false means this plugin never requests a retry.
     */
    override fun shouldRetry(controller: PlaybackController, error: PlaybackException): Boolean {
        AppHelpers.onPlayerError(controller.eventsListener, error)
        return false
    }

    override fun onRenderUpdate(player: x_2, controller: PlaybackController) {
        // Each render update replaces the scope, the reference and the applier with new ones bound
        // to this controller.
        scope = z_2.c(z_2.d())
        playerRef = WeakReference(controller)
        settingApplier = PlayerSettingApplier(controller, trackSelectorHelper)
        // A target set before rendering is handed to the first applier created and then cleared,
        // so later applier instances do not receive it unless it is set again.
        settingsTarget?.let {
            settingApplier?.audioTrackCallback = it
            settingsTarget = null
        }
        controller.getEmitter().addSubscription(TrackEvent::class, ::onPlayerEvent)
    }

    override fun onSessionStart(controller: PlaybackController) {
        //no-op
    }

    override fun onAttach(wrapper: ExoPlayerWrapper) {
        //no-op
    }

    override fun onDetachFromPlayer(exoPlayer: ExoPlayerWrapper) {
        playerRef?.get()?.getEmitter()?.unsubscribe(::onPlayerEvent)
        playerRef?.get()?.getEmitter()?.unsubscribe(::onPlayerEvent)
        playerRef?.clear()
        playerRef = null
        settingApplier = null

        // The running collection is cancelled before its scope is released and nulled.
        job?.cancel()
        job = null
        scope?.let { z_2.h(it) }
        scope = null
    }

    fun onPlayerEvent(event: Any) {
        when (event) {
            is TrackEvent -> {
                // After a track event, collect the stored settings again and apply them to the player
                if (applyPending) {
                    // Cancelling the previous collection first keeps a single collector feeding
                    // the applier. If scope is null no job starts, but the flag below is still
                    // cleared.
                    job?.cancel()
                    job = null
                    job = scope?.launch {
                        settingsInteractor.observeSettings().collect(SettingApplierEventCollector(this, this@PlayerSettingApplierPlugin))
                    }
                    applyPending = false

                }
                return
            }

            else -> return
        }
    }

    /**
     * Runs the settings' event action on [settings] in a new coroutine on [scope]'s main
     * dispatcher: each stored setting goes through the setting applier (a speed adapted and kept
     * in the session first), then the playable info goes to the controller.
     */
    fun applySettings(scope: CoroutineScope, settings: cl.PlayerSettings) {
        // This is launched in the caller's scope, not the plugin's, so detaching does not cancel
        // it.
        scope.launch(kotlinx.coroutines.Dispatchers.Main) {
            SettingApplierEventAction(this@PlayerSettingApplierPlugin, settings)()
        }
    }
}
