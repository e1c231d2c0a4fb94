/*
 * Tags a parcelable page-size limit as FirstLimit or DefaultLimit so callers can use an exhaustive
 * when.
 */
package com.ixdezo.tv.util.pagination

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PaginationLimit: Parcelable {
    abstract val limit: Int

    @Parcelize
    data class FirstLimit(override val limit: Int) : PaginationLimit()

    @Parcelize
    data class DefaultLimit(override val limit: Int) : PaginationLimit()
}
