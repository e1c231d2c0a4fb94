/*
 * Describes one search filter as a parcelable value. With no arguments it carries the shared ID
 * constant and an empty name.
 */
package com.brimetec.domain.model.search

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchFilter(
    val id: String = ID,
    val name: String = NAME,
    @DrawableRes val image: Int = -1
) : Parcelable {

    companion object {
        private const val NAME = ""

        const val ID = "SEARCH_FILTER"
    }
}
