/*
 * Parcelable sort option with an id and title; toString prints both fields.
 */
package tv.oneplusone.core.model.filter

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Sorting(
    val id: String,
    val title: String
) : Parcelable {
    override fun toString(): String {
        return "Sorting(id=$id, title=$title)"
    }
}
