package catalog

import com.brimetec.data.network.wildfire.WFSession
import com.lordeLio.dto.assets.TvEpisode
import kotlinx.coroutines.rx2.await

/**
 * Looks an episode up through the Wildfire session: the VOD asset with that id, when the server
 * answers with an episode; any other asset gives null.
 */
class SessionEpisodeProvider(private val session: WFSession) : ContentProvider {

    override suspend fun getEpisodeById(episodeId: String): TvEpisode? =
        session.getAsset(episodeId, "vod").await() as? TvEpisode
}
