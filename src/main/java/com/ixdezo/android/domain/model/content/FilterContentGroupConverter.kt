package com.ixdezo.android.domain.model.content

class FilterContentGroupConverter(
) {
    companion object {
        private const val LIST_DELIMITER = ";"

        private const val FIELD_DELIMITER = "#"

        /**
         * Counts FilterContentGroup's declared fields (two here), used as the split limit so extra
         * "#" stays inside the title.
         */
        private val numOfFields =
            FilterContentGroup::class.java.declaredFields.size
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
                    val values =
                        group.split(FIELD_DELIMITER, limit = numOfFields)
                            .map { value -> value.trim().ifEmpty { "" } }
                    // With limit 2, "a#News#" splits into "a" and "News#", so the title keeps the
                    // trailing "#" written by fromType; a piece without "#" throws
                    // IndexOutOfBoundsException at values[1].
                    FilterContentGroup(
                        id = values[0],
                        title = values[1]
                    )
                }
        }
    }
}
