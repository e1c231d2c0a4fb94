// Stands in for the missing domain filter variant (one selectable value of a Filter), written from FilterMapper and its readers.
package com.ixdezo.android.domain.model.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FilterVariant : Parcelable {
    abstract val id: String
    abstract val displayName: String

    /** Whether the variant can be chosen with the current selection; the filter use cases update it. */
    var isEnabled: Boolean = true

    @Parcelize
    data class Rating(override val id: String, override val displayName: String, val from: Float, val to: Float) : FilterVariant()

    @Parcelize
    data class ReleaseYear(override val id: String, override val displayName: String, val from: Int, val to: Int) : FilterVariant()

    @Parcelize
    data class Genre(override val id: String, override val displayName: String, val genres: List<String>) : FilterVariant()

    @Parcelize
    data class Category(override val id: String, override val displayName: String, val contentAreaAssetId: String) : FilterVariant()

    @Parcelize
    data class Tags(override val id: String, override val displayName: String, val genres: List<String>) : FilterVariant()

    @Parcelize
    data class Country(override val id: String, override val displayName: String, val countries: List<String>) : FilterVariant()

    @Parcelize
    data class Subtitle(override val id: String, override val displayName: String, val languages: List<String>) : FilterVariant()

    @Parcelize
    data class AudioTrack(override val id: String, override val displayName: String, val languages: List<String>) : FilterVariant()

    @Parcelize
    data class Undefined(override val id: String, override val displayName: String) : FilterVariant()
}
