/*
 * Converts server filter entities into Filter domain objects, turning each element and pinned
 * element into a FilterVariant chosen by its filterType. mapList hands this mapper to the shared
 * list helper, which comes back through the untyped mapSingle to the typed one. Fields a variant
 * type needs are checked here, and any missing one throws through errorIncorrectResponse, so one
 * malformed variant fails the whole filter.
 */
package com.lordeLio.dto.filters.mapper

import com.lordeLio.dto.filters.FilterEntity
import com.lordeLio.dto.filters.FilterType
import com.lordeLio.dto.filters.FilterVariantEntity
import com.ixdezo.android.domain.model.filter.Filter
import com.ixdezo.android.domain.model.filter.FilterVariant
import mapper.SingleMapper
import mapper.Mappers as AppHelpers

class FilterMapper : SingleMapper<Any?, Any> {

    /**
     * The helper's result is cast to List<Filter>; the typed mapSingle only produces Filter
     * values.
     */
    fun mapList(list: List<FilterEntity>?): List<com.ixdezo.android.domain.model.filter.Filter> {
        return AppHelpers.mapList(this, list) as List<com.ixdezo.android.domain.model.filter.Filter>
    }

    override fun mapSingle(source: Any?): Any = mapSingle(source as FilterEntity)

    /**
     * filterElements must be non-null, while a null pinnedFilterElements list becomes an empty
     * one; both lists keep their server order.
     */
    fun mapSingle(source: FilterEntity): com.ixdezo.android.domain.model.filter.Filter {
        return Filter(
            id = source.id,
            name = source.displayName,
            variants = source.filterElements.map { mapFilterVariant(it) },
            pinnedVariants = source.pinnedFilterElements?.map {
                mapFilterVariant(it)
            } ?: arrayListOf(),
            multiSelectionEnabled = source.multiSelectionEnabled
        )
    }

    private fun mapFilterVariant(source: FilterVariantEntity): FilterVariant {
        val filterType = source.filterType
        // Any filter type not listed in a branch falls through to else and becomes Undefined with
        // only id and displayName.
        return when (filterType) {
            FilterType.RATING -> FilterVariant.Rating(
                id = source.id,
                displayName = source.displayName,
                from = source.from ?: errorIncorrectResponse(source.filterType, "from"),
                to = source.to ?: errorIncorrectResponse(source.filterType, "to")
            )
            // Year bounds arrive as floats and are truncated by toInt, so 1999.9 becomes 1999; a
            // null bound throws.
            FilterType.YEAR -> FilterVariant.ReleaseYear(
                id = source.id,
                displayName = source.displayName,
                from = source.from?.toInt() ?: errorIncorrectResponse(source.filterType, "from"),
                to = source.to?.toInt() ?: errorIncorrectResponse(source.filterType, "to")
            )
            // For GENRE and TAGS, a null tags list yields an empty list rather than an error.
            FilterType.GENRE -> FilterVariant.Genre(
                id = source.id,
                displayName = source.displayName,
                genres = source.tags ?: arrayListOf(),
            )
            FilterType.CATEGORY -> FilterVariant.Category(
                id = source.id,
                displayName = source.displayName,
                contentAreaAssetId = source.contentAreaAssetId ?: errorIncorrectResponse(source.filterType, "contentAreaAssetId")
            )
            FilterType.TAGS -> FilterVariant.Tags(
                id = source.id,
                displayName = source.displayName,
                genres = source.tags ?: arrayListOf()
            )
            // takeIf turns an empty list into null, so both a missing and an empty countries list
            // throw; the same check guards languages for SUBTITLE and AUDIO_TRACK.
            FilterType.COUNTRY -> FilterVariant.Country(
                id = source.id,
                displayName = source.displayName,
                countries = source.countries?.takeIf {
                    it.isNotEmpty()
                } ?: errorIncorrectResponse(source.filterType, "countries"),
            )
            FilterType.SUBTITLE -> FilterVariant.Subtitle(
                id = source.id,
                displayName = source.displayName,
                languages = source.languages?.takeIf {
                    it.isNotEmpty()
                } ?: errorIncorrectResponse(source.filterType, "languages"),
            )
            FilterType.AUDIO_TRACK -> FilterVariant.AudioTrack(
                id = source.id,
                displayName = source.displayName,
                languages = source.languages?.takeIf {
                    it.isNotEmpty()
                } ?: errorIncorrectResponse(source.filterType, "languages"),
            )
            else -> FilterVariant.Undefined(
                id = source.id,
                displayName = source.displayName
            )
        }
    }

    /**
     * Returns Nothing, so it fits on the right of an elvis for any field type; error throws
     * IllegalStateException naming the field and the type's toValue() text.
     */
    private fun errorIncorrectResponse(
        filterType: FilterType,
        fieldName: String,
    ): Nothing {
        error("Incorrect Server Response: field **$fieldName** cannot be empty or null for filterType **${filterType.toValue()}")
    }
}
