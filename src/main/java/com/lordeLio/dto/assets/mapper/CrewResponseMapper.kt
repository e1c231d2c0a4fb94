package com.lordeLio.dto.assets.mapper

import com.lordeLio.dto.assets.CrewResponse
import crew.Crew
import mapper.Mappers as AppHelpers
import mapper.SingleMapper

class CrewResponseMapper : SingleMapper<CrewResponse, Crew> {

    /**
     * Sorting crew by image and amount of movies
     * Crew without image is ordered before crew with image, then by number of movies,
     * and the result is reversed: crew with image comes first, each group by number of movies descending
     */
    private fun sortedCrew(crew: List<Crew>): List<Crew> {
        // Entries with an image compare greater, then a larger movie count compares greater;
        // reversing the ascending sort puts the largest first, e.g. counts 3 and 10 with images,
        // then 5 without, come out 10, 3, 5.
        return crew.sortedWith { a, b ->
            when {
                !a.imageUrl.isNullOrEmpty() && b.imageUrl.isNullOrEmpty() -> 1
                a.imageUrl.isNullOrEmpty() && !b.imageUrl.isNullOrEmpty() -> -1
                else -> when {
                    a.numberOfMovies < b.numberOfMovies -> -1
                    a.numberOfMovies > b.numberOfMovies -> 1
                    else -> 0
                }
            }
        }.reversed()
    }

    fun mapList(source: List<CrewResponse>?): List<Crew> {
        // Same ordering as CrewMemberMapper, so both crew views list people alike.
        return sortedCrew(AppHelpers.mapList(this, source))
    }

    override fun mapSingle(source: CrewResponse): Crew {
        return Crew(
            source.id,
            source.name,
            source.crewType.name,
            source.imageUrl,
            source.numberOfMovies
        )
    }
}
