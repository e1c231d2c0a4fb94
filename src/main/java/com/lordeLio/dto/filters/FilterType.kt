/*
 * Lists the filter kinds. Jackson writes each one as a fixed element-type string and reads it back
 * from that string.
 */
package com.lordeLio.dto.filters

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue
import java.util.EnumMap

enum class FilterType {
    TAGS,
    CATEGORY,
    GENRE,
    RATING,
    YEAR,
    COUNTRY,
    AUDIO_TRACK,
    SUBTITLE;

    companion object {
        private val map: Map<FilterType, String> = EnumMap<FilterType, String>(FilterType::class.java).apply {
            put(TAGS, "TagsFilterElementEntity")
            put(CATEGORY, "CategoryFilterElementEntity")
            put(GENRE, "GenresFilterElementEntity")
            put(RATING, "RatingFilterElementEntity")
            put(YEAR, "ReleaseYearFilterElementEntity")
            put(COUNTRY, "CountriesFilterElementEntity")
            put(AUDIO_TRACK, "AudioTrackFilterElementEntity")
            put(SUBTITLE, "SubTitleFilterElementEntity")
        }
    }

    /**
     * Scans the entries for this constant. Every constant has an entry, so first always finds a
     * match.
     */
    @JsonValue
    fun toValue(): String = map.entries.first { it.key == this }.value

    /**
     * A string absent from the map makes first throw NoSuchElementException. For example,
     * "GenreFilterElementEntity" fails because only "GenresFilterElementEntity" is mapped.
     */
    @JsonCreator
    fun forValue(value: String): FilterType = map.entries.first { it.value == value }.key

}
