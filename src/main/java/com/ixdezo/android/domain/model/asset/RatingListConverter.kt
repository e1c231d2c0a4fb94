/*
 * Stores a list of Rating as "provider,value;" entries and reads them back.
 */
package com.ixdezo.android.domain.model.asset

class RatingListConverter {

    companion object {
        private const val numOfFields = 2
        private const val FIELD_DELIMITER = ","
        private const val LIST_DELIMITER = ";"
    }

    fun fromType(rating: List<Rating>): String {
        val builder = StringBuilder()
        rating.forEach {
            // A null value prints as the text "null", which toType turns back into a null value.
            builder.append("${it.ratingProviderName}$FIELD_DELIMITER${it.ratingValue}")
            builder.append(LIST_DELIMITER)
        }
        return builder.toString()
    }

    fun toType(data: String): List<Rating> {
        return when {
            data.isEmpty() -> listOf()
            else -> {
                // Splitting "A,7.5;B,null;" gives a trailing empty piece that the blank filter
                // drops, which leaves Rating("A", 7.5) and Rating("B", null).
                data.split(LIST_DELIMITER)
                    .filter { it.isNotBlank() }
                    .map { item ->
                        item.split(FIELD_DELIMITER, limit = numOfFields)
                            .map { it.trim().ifEmpty { "" } }
                            .let { item -> Rating(item[0], if (item[1] == "null") null else item[1].toDouble()) }
                    }
            }
        }
    }
}
