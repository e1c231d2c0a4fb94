package com.lordeLio.dto.assets.mapper

import com.lordeLio.dto.assets.CrewResponse
import com.ixdezo.android.domain.model.asset.crew.CrewMember
import mapper.Mappers as AppHelpers
import mapper.SingleMapper

class CrewMemberMapper : SingleMapper<CrewResponse, CrewMember> {

    /**
     * Sorting crew by image and amount of movies
     * Crew without image is ordered before crew with image, then by number of movies,
     * and the result is reversed: crew with image comes first, each group by number of movies descending
     */
    private fun sortedCrew(crew: List<CrewMember>): List<CrewMember> {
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

    fun mapList(source: List<CrewResponse>?): List<CrewMember> {
        // The null or empty input case is left to AppHelpers.mapList; sorting always runs on its
        // result.
        return sortedCrew(AppHelpers.mapList(this, source))
    }

    override fun mapSingle(source: CrewResponse): CrewMember {
        return CrewMember(
            uuid = source.id,
            name = source.name,
            role = source.crewType.name,
            imageUrl = source.imageUrl,
            numberOfMovies = source.numberOfMovies
        )
    }
}
