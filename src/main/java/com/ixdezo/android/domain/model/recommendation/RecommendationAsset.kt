/*
 * One asset's descriptive text, plus its last-played time, duration and last position as Long
 * values.
 */
package com.ixdezo.android.domain.model.recommendation

data class RecommendationAsset(
    val name: String,
    val id: String,
    val description: String,
    val logoUrl: String,
    val type: String,
    val lastPlayed: Long,
    val duration: Long,
    val lastPosition: Long
)
