/*
 * Reads movies through the polymorphic Asset type and checks the order CrewMemberMapper gives the
 * directors and actors combined in movie.crew. People with an image come before those without.
 * Within each group, people with more movies come first.
 */
package com.lordeLio.dto.assets.mapper

import com.fasterxml.jackson.databind.ObjectMapper
import com.lordeLio.dto.assets.Asset
import com.lordeLio.dto.assets.Movie
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A movie as the server sends it, and the cast and crew list its details screen shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App is not in the build yet
class CastAndCrewOrderTest {

    /**
     * Builds one CREW entry whose id doubles as its name. An empty image string stands for a
     * person without a photo.
     */
    private fun person(id: String, image: String, movies: Int) =
        """{"assetType": "CREW", "assetId": "$id", "name": "$id", "image": "$image", "numberOfMovies": $movies}"""

    @Test
    fun peopleWithAPhotoComeFirstThenByNumberOfMovies() {
        val json = """{"assetType": "MOVIE", "assetId": "movie-1", "name": "Film",
            "directors": [${person("crew-d1", "", 5)}],
            "actors": [${person("crew-a1", "http://img/a1", 3)}, ${person("crew-a2", "http://img/a2", 10)},
                       ${person("crew-a3", "", 1)}]}"""
        val movie = ObjectMapper().readValue(json, Asset::class.java) as Movie

        val crew = CrewMemberMapper().mapList(movie.crew)

        // Trace of the ordering: a2 (photo, 10 movies) and a1 (photo, 3) lead. Then come d1 (no
        // photo, 5) and a3 (no photo, 1). So a director can land between actors under these keys.
        assertEquals(listOf("crew-a2", "crew-a1", "crew-d1", "crew-a3"), crew.map { it.uuid })
        assertEquals("http://img/a2", crew.first().imageUrl)
        assertEquals(10, crew.first().numberOfMovies)
    }

    @Test
    fun aMovieWithNoActorsStillReadsItsDirectors() {
        // Actors sent as JSON null must not drop the directors from movie.crew.
        val json = """{"assetType": "MOVIE", "assetId": "movie-2", "name": "Film",
            "directors": [${person("crew-d1", "", 5)}], "actors": null}"""
        val movie = ObjectMapper().readValue(json, Asset::class.java) as Movie

        assertEquals(listOf("crew-d1"), CrewMemberMapper().mapList(movie.crew).map { it.uuid })
    }
}
