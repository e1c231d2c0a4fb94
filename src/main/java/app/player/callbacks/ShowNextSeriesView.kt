/*
 * Event carrying the episode to show next; two instances are equal exactly when their episodes are
 * equal, and the hash is the episode's hash.
 */
package app.player.callbacks

import com.lordeLio.dto.assets.TvEpisode
import app.state3.ListenerBase

class ShowNextSeriesView(val episode: TvEpisode) : ListenerBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowNextSeriesView) return false

        if (episode != other.episode) return false
        return true
    }

    override fun hashCode(): Int {
        return episode.hashCode()
    }

    override fun toString(): String {
        return "ShowNextSeriesView(playbackData=$episode)"
    }
}
