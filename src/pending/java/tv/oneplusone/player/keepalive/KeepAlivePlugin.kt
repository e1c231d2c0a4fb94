/*
 * A playback plugin that starts a keep-alive holder for the stream URL reported by manifest events
 * and tears it down again. onTrackEvent first resets, then subscribes to manifest-update and
 * manifest-ready events and to the controller's state stream. A manifest event that carries an EPG
 * item passes its URL to startAliveKeeper. startAliveKeeper stores the URL in the playable info
 * and, for URLs matching the CDN pattern, starts config.keepAliveHolder. A stopped state,
 * onAttach, or the next track event calls reset, which drops every subscription and stops the
 * holder. The remaining hooks pass their arguments to support helpers and return the inputs
 * unchanged.
 */
package tv.oneplusone.player.keepalive

import androidx.media3.common.PlaybackException
import player.controller.PlaybackController
import app.model2.ManifestReadyEvent
import app.model2.ManifestUpdateEvent
import androidx.media3.exoplayer.source.MediaSource
import app.streaming.core.TaggedHolder
import androidx.media3.common.MediaItem
import androidx.media3.common.Tracks
import app.player.plugin.PlaybackPlugin
import androidx.media3.datasource.DataSource.Factory
import services.AppServices
import support.logWithName
import support.onDataSourceFactorySet
import support.onMediaItemChanged
import support.onPlayerError
import support.onTracksChanged
import app.playback.error.PlayerState
import tv.oneplusone.player.core.refactor.state.StoppedState
import tv.oneplusone.player.keepalive.keeper.AliveKeeperType
import androidx.media3.exoplayer.ExoPlayer as x_2
import app.player2.ExoPlayerWrapper
import io.reactivex.disposables.Disposables

class KeepAlivePlugin(
    private val config: AppServices,
) : PlaybackPlugin {
    override fun getName() = "KeepAlivePlugin"
    override fun getPriority(): Int = 1
    override fun isEnabled(): Boolean = true

    /**
     * Non-null means a keeper is running. It also makes startAliveKeeper ignore further URLs until
     * reset.
     */
    private var aliveKeeper: TaggedHolder? = null
    /**
     * A var because a disposed CompositeDisposable disposes anything added to it later. reset
     * therefore has to swap in a fresh container.
     */
    private var disposables = io.reactivex.disposables.CompositeDisposable()
    override fun onSessionStart(controller: PlaybackController) {
    }

    fun reset() {
        disposables.dispose()
        disposables = io.reactivex.disposables.CompositeDisposable()
        // Stops the running keeper before dropping the reference, so the next start begins clean.
        aliveKeeper?.stopKeepAlive()
        aliveKeeper = null
    }

    override fun onAttach(exoPlayer: ExoPlayerWrapper) {
        reset()
    }

    override fun onMediaLoad(controller: PlaybackController, loadInfo: Tracks) {
        onTracksChanged(controller, loadInfo)
    }

    override fun wrapSource(controller: PlaybackController, source: MediaItem): MediaItem {
        onMediaItemChanged(controller, source)
        return source
    }

    override fun wrapDecoder(controller: PlaybackController, factory: Factory): Factory {
        onDataSourceFactorySet(controller, factory)
        return factory
    }

    /**
     * Reports the error to the helper but always returns false, so this plugin never requests a
     * retry.
     */
    override fun shouldRetry(controller: PlaybackController, error: PlaybackException): Boolean {
        onPlayerError(controller, error)
        return false
    }

    override fun onTrackEvent(controller: PlaybackController, event: MediaSource) {
        // Reset first, so subscriptions and a keeper from the previous track do not survive into
        // this one.
        reset()
        val emitter = controller.emitter
        // Both handlers do the same thing: events without an EPG item are ignored, and the rest
        // start the keeper with the item's URL.
        val onManifestUpdate: (Any) -> Unit = { update ->
            update.epgItem?.let {
                startAliveKeeper(
                    controller = controller,
                    url = it.url
                )
            }
        }
        val onManifestReady: (Any) -> Unit = { ready ->
            ready.epgItem?.let {
                startAliveKeeper(
                    controller = controller,
                    url = it.url
                )
            }
        }
        emitter.subscribe(ManifestUpdateEvent::class, onManifestUpdate)
        emitter.subscribe(ManifestReadyEvent::class, onManifestReady)
        // The emitter's subscribe returns nothing to dispose, so the disposable below takes both
        // handlers off the emitter again when reset() disposes the container.
        disposables.add(Disposables.fromAction {
            emitter.unsubscribe(onManifestUpdate)
            emitter.unsubscribe(onManifestReady)
        })

        // State changes reach handlePlayerState for as long as this subscription stays in
        // disposables.
        val stateSubject = controller.stateSubject
        // The state subscription goes into disposables along with the two emitter handlers
        // above.
        disposables.add(stateSubject.subscribe(::handlePlayerState))

    }

    override fun onRenderUpdate(offer: x_2, controller: PlaybackController) {

    }

    /**
     * Only StoppedState triggers a reset; every other state is ignored.
     */
    private fun handlePlayerState(state: PlayerState) {
        if (state is StoppedState) {
            logWithName("handlePlayerState: $state")
            reset()
        }
    }

    fun startAliveKeeper(controller: PlaybackController, url: String) {
        // The first URL wins. Later manifest events, even with a different URL, change nothing
        // until reset clears the keeper.
        if (aliveKeeper != null) return

        // Without playable info, neither the URL is recorded nor a keeper started.
        val playableInfo = controller.playableInfo ?: return

        // The URL is recorded even when it will not match the CDN pattern below.
        controller.updatePlayableInfo(
            playableInfo.copy(
                videoSourceUrl = url
            )
        )

        // Only streams served from the KS CDN get a keep-alive keeper
        val aliveKeeperType = when {
            // matches() needs the whole URL to fit. The host must be cdn-ks with zero, one or two
            // digits, over http or https. For example, cdn-ks7 and cdn-ks12 match, but cdn-ks123
            // does not.
            Regex("(http[s]?://cdn-ks(\\d{1,2})?\\.kyivstar.ua/.*)").matches(url) -> AliveKeeperType.KS

            else -> AliveKeeperType.NONE
        }

        // KS selects the shared holder from config, and NONE leaves aliveKeeper null.
        aliveKeeper = when (aliveKeeperType) {

            AliveKeeperType.SLBG,
            AliveKeeperType.KS -> config.keepAliveHolder

            else -> null
        }

        // For URLs that did not match, aliveKeeper is null and nothing starts. That also leaves
        // later events free to try again.
        aliveKeeper?.startKeepAlive(url)

    }
}
