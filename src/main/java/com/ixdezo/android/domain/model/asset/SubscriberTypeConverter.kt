/*
 * Stores subscriber types as their enum names, each followed by a semicolon, and parses that text
 * back into the enum list.
 */
package com.ixdezo.android.domain.model.asset

class SubscriberTypeConverter {

    fun fromType(list: List<Asset.SubscriberType>): String {
        return list.fold("") { acc, subTag -> acc + subTag.name + LIST_DELIMITER }
    }

    fun toType(data: String): List<Asset.SubscriberType> {
        // Blank pieces, such as the one after the trailing semicolon, are dropped; an unknown name
        // makes valueOf throw.
        return data.split(LIST_DELIMITER).filter { it.isNotBlank() }
            .map { Asset.SubscriberType.valueOf(it) }
    }

    companion object {
        private const val LIST_DELIMITER = ";"
    }
}
