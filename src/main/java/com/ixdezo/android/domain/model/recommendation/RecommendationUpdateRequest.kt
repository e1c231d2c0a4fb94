/*
 * A Parcelable list of RecommendationUpdateGroup entries, which can be written because each group
 * is Parcelable too.
 */
package com.ixdezo.android.domain.model.recommendation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendationUpdateRequest(
    val groups: List<RecommendationUpdateGroup>
) : Parcelable
