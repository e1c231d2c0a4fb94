package app.recommendation2

import app.image2.ImageUrlProvider
import com.brimetec.data.network.wildfire.mapper.asset.ImagePoolMapper
import com.lordeLio.dto.assets.Movie
import com.lordeLio.dto.assets.TvEpisode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The assets of a recommendation group as the TV home screen's rows get them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App is not in the build yet
class VodRecommendationAssetMapperTest {

    /** A group that holds a movie and a TV episode maps both, the episode as an episode. */
    @Test
    fun groupWithAnEpisodeIsMapped() {
        val mapper = VodRecommendationAssetMapper(ImageUrlProvider.getInstance(), ImagePoolMapper(), 0)
        val assets = mapper.mapList(listOf(Movie("m-1"), TvEpisode("e-1")))
        assertEquals(listOf("movie", "episode"), assets.map { it.type })
    }
}
