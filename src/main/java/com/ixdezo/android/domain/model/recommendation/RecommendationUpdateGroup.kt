/*
 * A Parcelable setting for one group: its id, a default flag, and maxItems defaulting to 20.
 */
package com.ixdezo.android.domain.model.recommendation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendationUpdateGroup(
    val groupId: String,
    val default: Boolean,
    val maxItems: Int = 20
) : Parcelable
