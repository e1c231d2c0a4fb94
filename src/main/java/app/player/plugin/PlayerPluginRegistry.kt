/*
 * Keeps an ordered list of enabled playback plugins and forwards each media source event to them.
 * The constructor registers a PlayerConfigurationPlugin by default through registerPlugin, so it
 * gets the same enabled check and sorting as any plugin added later, and dispatch calls plugins in
 * the sorted list order.
 */
package app.player.plugin

import player.configuration.PlayerConfigurationPlugin
import timber.log.Timber
import player.controller.PlaybackController
import ads.playerconfig.PlayerConfigFactory
import app.player.SortComparator

class PlayerPluginRegistry(
    playerConfigProvider: PlayerConfigFactory,
) {
    val plugins: ArrayList<PlaybackPlugin>

    init {
        val list = arrayListOf(PlayerConfigurationPlugin(playerConfigProvider))
        plugins = arrayListOf()

        for (plugin in list) {
            Timber.d("registerDefaultPlugin: ${plugin.name}")
            registerPlugin(plugin)
        }
    }

    fun registerPlugin(plugin: PlaybackPlugin) {
        Timber.d("registerPlugin() : ${plugin.name}")
        // Disabled plugins are dropped without notice, and there is no duplicate check, so
        // registering one plugin twice puts it in the list twice and dispatch calls it twice.
        if (plugin.isEnabled) {
            plugins.add(plugin)
            if (plugins.size > 1) {
                plugins.sortWith(SortComparator(25))
            }
        }
    }

    fun unregisterPlugin(plugin: PlaybackPlugin) {
        Timber.d("unregisterPlugin() : ${plugin.name}")
        // remove drops only the first equal entry.
        plugins.remove(plugin)
    }

    fun dispatch(
        playerController: PlaybackController,
        event: androidx.media3.exoplayer.source.MediaSource,
    ) {
        plugins.forEach { it.onTrackEvent(playerController, event) }
    }
}
