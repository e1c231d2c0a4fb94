/*
 * Lets Room store Genres as one comma-joined string, where null becomes empty and empty reads back
 * as an empty list.
 */
package com.ixdezo.android.domain.model.asset

import androidx.room.TypeConverter

class GenreListConverter {
    @TypeConverter
    fun fromType(genres: Genres?): String {
        return genres?.let {
            genres.genreList.joinToString(",")
        }.orEmpty()
    }

    @TypeConverter
    fun toType(data: String): Genres {
        return if (data.isEmpty()) {
            Genres(emptyList())
        } else {
            // For example "a,b" gives [a, b].
            Genres(data.split(","))
        }
    }
}
