/*
 * Turns a RedirectContentItem into one '#'-delimited string and back. toType expects the field
 * order and trailing delimiter that fromType writes.
 */
package com.ixdezo.android.domain.model.content

class RedirectContentItemConverter {

    fun fromType(eventChannelInfo: RedirectContentItem): String {
        return "${eventChannelInfo.title}$delimiter" +
                "${eventChannelInfo.description}$delimiter" +
                "${eventChannelInfo.backdropUrl}$delimiter" +
                "${eventChannelInfo.contentAreaId}$delimiter"
    }

    fun toType(data: String): RedirectContentItem {
        // One extra part takes whatever follows the trailing delimiter written by fromType
        val list = data.split(delimiter, limit = numOfFields + 1)
            .map { it.trim().takeIf { it.isNotEmpty() } ?: "" }

        return RedirectContentItem(
            title = list[0],
            description = list[1],
            backdropUrl = list[2],
            contentAreaId = list[3]
        )
    }

    companion object {
        /**
         * Counts the data class's declared JVM fields, four here, so toType splits into at most
         * five parts.
         */
        private val numOfFields: Int = RedirectContentItem::class.java.declaredFields.size
        private const val delimiter = "#"
    }
}
