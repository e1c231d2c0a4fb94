/*
 * Immutable value holder whose equality and hashing cover all five fields.
 */
package com.ixdezo.android.domain.model.asset.series

data class LastViewed(
    val assetId: String,
    val seasonNumber: Int,
    val lastLocation: Int,
    val episodeNumber: Int,
    val episodeDuration: Int
)
