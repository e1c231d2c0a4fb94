/*
 * A search-history record; timeAdded defaults to the moment of creation, in epoch milliseconds.
 */
package com.ixdezo.android.domain.model.search

class SearchHistoryEntity(
    val uuid: String,
    val userId: String,
    val name: String,
    val purchased: Boolean,
    val type: String,
    val provider: String,
    val imageUrl: String,
    val timeAdded: Long = System.currentTimeMillis()
)
