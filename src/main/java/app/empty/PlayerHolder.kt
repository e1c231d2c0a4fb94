/*
 * Holds a nullable player, its media components and pending tracks, plus the collaborators used
 * around it. destroyPlayer first lets each registered plugin detach, then removes the given
 * listener, releases the player and clears the reference, so a new player must be assigned before
 * further use.
 */
package app.empty

import android.content.Context
import app.player.PlayerComponents
import ads.playerconfig.DataSourceFactoryProvider
import app.access.PlayerDebugFlowHolder
import app.firebase.MockedDrmLicenseMessageProvider
import app.tv.player.PlayerEventListener
import timber.log.Timber
import app.player2.ExoPlayerWrapper
import app.player.plugin.PlayerPluginRegistry
import tv.oneplusone.player.core.helpers.manifest.ManifestStrategySelector

class PlayerHolder(
    val context: Context,
    val decoderInfoFilter: DecoderInfoFilter,
    val subtitleRepository: DataSourceFactoryProvider,
    val playerListeners: PlayerPluginRegistry,
    val manifestHelper: ManifestStrategySelector,
    val analytics: MockedDrmLicenseMessageProvider,
    val telemetry: PlayerDebugFlowHolder,
) {

    var player: ExoPlayerWrapper? = null

    var mediaSourceFactory: PlayerComponents? = null

    var pendingTracks: List<Any> = emptyList()

    private var eventsListener: PlayerEventListener? = null

    /**
     * The stored listener is kept apart from the one passed to destroyPlayer; destroying the
     * player does not read or clear it.
     */
    fun setEventsListener(listener: PlayerEventListener) {
        eventsListener = listener
    }

    /**
     * With no player set, only the log lines run and the reference stays null.
     */
    fun destroyPlayer(playerEventsListener: PlayerEventListener) {
        Timber.tag("PLAYER")
        Timber.d("destroyPlayer: $playerEventsListener")

        // Plugins detach while the player is still unreleased, and the listener is removed before
        // release.
        player?.also { exoPlayer ->
            playerListeners.plugins.forEach { it.onDetachFromPlayer(exoPlayer) }
            // The given listener is removed just before release.
            exoPlayer.removeListener(playerEventsListener)
            exoPlayer.release()
        }

        player = null
    }
}
