/*
 * A Room type converter that stores an audio localization list as one delimited string and parses
 * it back into objects.
 */
package com.ixdezo.android.domain.model.asset.info

import androidx.room.TypeConverter

class AudioLocalizationListConverter {
    @TypeConverter
    fun fromType(rating: List<AudioLocalization>): String {
        return buildString {
            rating.forEach {
                // Each entry ends with the list delimiter, so two items become "a,en;b,de;". The
                // trailing empty piece is later dropped by the blank filter.
                append("${it.id}$FIELD_DELIMITER${it.language}$LIST_DELIMITER")
            }
        }
    }

    @TypeConverter
    fun toType(data: String): List<AudioLocalization> {
        return data.split(LIST_DELIMITER)
            .filter { it.isNotBlank() }
            .map {
                // A limit of 2 keeps any further commas inside the language part.
                val audioInfo = it.split(FIELD_DELIMITER, limit = numOfFields)
                AudioLocalization(audioInfo[0], audioInfo[1])
            }
    }

    companion object {
        private const val FIELD_DELIMITER = ","
        private const val LIST_DELIMITER = ";"
        private const val numOfFields = 2
    }
}
