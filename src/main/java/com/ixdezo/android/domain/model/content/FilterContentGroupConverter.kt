package com.ixdezo.android.domain.model.content

import java.lang.reflect.Modifier

class FilterContentGroupConverter(
) {
    companion object {
        private const val LIST_DELIMITER = ";"

        private const val FIELD_DELIMITER = "#"

        /**
         * Counts FilterContentGroup's declared instance fields (two here), used as the split limit so extra
         * "#" stays inside the title.
         */
        private val numOfFields =
            FilterContentGroup::class.java.declaredFields.count { !Modifier.isStatic(it.modifiers) }
    }

    /**
     * Each item is written as "id#title#;", e.g. [(a, News)] becomes "a#News#;".
     */
    fun fromType(participant: List<FilterContentGroup>): String {
        val joinToString = StringBuilder()
        participant.forEach {
            val item = "${it.id}$FIELD_DELIMITER${it.title}"
            joinToString.append(item + FIELD_DELIMITER)
            joinToString.append(LIST_DELIMITER)
        }
        return joinToString.toString()
    }

    fun toType(data: String): List<FilterContentGroup> {
        return if (data.isEmpty()) {
            emptyList()
        } else {
            // Splitting "a#News#;" on ";" leaves a trailing empty piece, which the blank filter
            // drops.
            data.split(LIST_DELIMITER)
                .filter { it.isNotBlank() }
                .map { group ->
                    // The "#" that fromType writes after the title is dropped first, so with limit 2
                    // "a#Rock#Roll#" splits into "a" and "Rock#Roll"; a piece without "#" throws
                    // IndexOutOfBoundsException at values[1].
                    val values =
                        group.removeSuffix(FIELD_DELIMITER).split(FIELD_DELIMITER, limit = numOfFields)
                            .map { value -> value.trim().ifEmpty { "" } }
                    FilterContentGroup(
                        id = values[0],
                        title = values[1]
                    )
                }
        }
    }
}
