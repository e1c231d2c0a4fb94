package catalog

import com.lordeLio.dto.assets.TvEpisode

/**
 * Looks an episode up by its id, for the VOD player's next episode; null when there is none.
 */
interface ContentProvider {
    suspend fun getEpisodeById(episodeId: String): TvEpisode?
}
