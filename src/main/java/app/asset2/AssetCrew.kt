package app.asset2

import com.lordeLio.dto.assets.CrewResponse

/**
 * Keeps the first entry per id and orders the crew like CrewMemberMapper: entries with an image
 * first, each group by number of movies descending.
 */
fun List<CrewResponse>.sortedDistinct(): List<CrewResponse> =
    distinctBy { it.id }
        .sortedWith(compareBy<CrewResponse> { it.imageUrl.isNullOrEmpty() }.thenByDescending { it.numberOfMovies })
