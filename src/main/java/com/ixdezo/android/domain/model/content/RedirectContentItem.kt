/*
 * Holds the four text fields that RedirectContentItemConverter joins into one string.
 */
package com.ixdezo.android.domain.model.content

data class RedirectContentItem(
    val title: String,
    val description: String,
    val backdropUrl: String,
    val contentAreaId: String
)
