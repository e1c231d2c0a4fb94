/*
 * A Parcelable request for one group id, with maxItems defaulting to 20 when omitted.
 */
package com.ixdezo.android.domain.model.recommendation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayNextUpdateRequest(
    val groupId: String,
    val maxItems: Int = 20
) : Parcelable
