/*
 * Reads an episode through the polymorphic Asset type and maps it with EpisodeResponseMapper,
 * which is built from price, payment-label and image-pool mappers. The check is that the reaction
 * flags, their counts and the watch-list flag carry over to the domain episode.
 */
package com.lordeLio.dto.assets.mapper

import com.brimetec.data.network.wildfire.mapper.asset.ImagePoolMapper
import com.fasterxml.jackson.databind.ObjectMapper
import com.lordeLio.dto.assets.Asset
import com.lordeLio.dto.assets.TvEpisode
import com.lordeLio.dto.purchase.mapper.ProductTypeMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An episode as the server sends it, and the like and watch-list state the app keeps for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App is not in the build yet
class EpisodeReactionsTest {

    @Test
    fun anEpisodeKeepsItsLikesDislikesAndWatchListFlag() {
        val json = """{"assetType": "EPISODE", "assetId": "episode-1", "name": "Pilot", "seasonNumber": 1,
            "episodeNumber": 2, "like": true, "likeCount": 7, "dislike": false, "dislikeCount": 3, "onWatchList": true,
            "paymentLabel": {"type": "FREE"}}"""
        val source = ObjectMapper().readValue(json, Asset::class.java) as TvEpisode

        // mapSingle turns the one episode response into one domain episode.
        val episode = EpisodeResponseMapper(
            MinimalPriceResponseMapper(ProductTypeMapper()), PaymentLabelResponseMapper(), ImagePoolMapper()
        ).mapSingle(source)

        // The pairs compare in order: like becomes isLiked and dislike becomes isDisliked, with
        // both counts unchanged. onWatchList becomes isFavorite.
        assertEquals(
            listOf<Any?>(true, 7, false, 3, true),
            listOf(episode.isLiked, episode.likeCount, episode.isDisliked, episode.dislikeCount, episode.isFavorite)
        )
    }
}
