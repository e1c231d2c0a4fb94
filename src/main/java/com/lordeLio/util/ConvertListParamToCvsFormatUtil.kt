/*
 * Joins a string list with commas, or returns an empty string when the list is empty.
 */
package com.lordeLio.util

object ConvertListParamToCvsFormatUtil {
    fun List<String>.toCsvFormat(): String {
        return this.takeIf {
            it.isNotEmpty()
        }?.joinToString(",") ?: ""
    }
}
