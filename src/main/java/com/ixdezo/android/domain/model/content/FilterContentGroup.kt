/*
 * Describes one filter option for a content group as an id and title pair.
 */
package com.ixdezo.android.domain.model.content

data class FilterContentGroup(
    val id: String,
    val title: String
) {
    companion object {
        const val ID_ALL = ""
    }
}
