/*
 * Parcelable offset and limit pair that describes one requested page window.
 */
package com.ixdezo.tv.util.pagination

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaginationRange(
    val offset: Int,
    val limit: Int
) : Parcelable
