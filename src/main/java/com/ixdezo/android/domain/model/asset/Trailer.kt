/*
 * Parcelable holder of two nullable URLs; only url can be reassigned after construction.
 */
package com.ixdezo.android.domain.model.asset

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Trailer(
    val imageUrl: String? = null,
    var url: String? = null
) : Parcelable {
    override fun toString() = "Trailer(imageUrl=$imageUrl, url=$url)"
}
