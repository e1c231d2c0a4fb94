/*
 * Groups a list of RecommendationAsset entries under a uuid, a name and a type.
 */
package com.ixdezo.android.domain.model.recommendation

data class RecommendationContentGroup(
    val uuid: String,
    val name: String,
    val type: String,
    val assets: List<RecommendationAsset>
)
