/*
 * Holds one participant's id, title, optional logo URL and optional score, made parcelable by
 * Parcelize.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiParticipant(
    val id: String,
    val title: String,
    val logoUrl: String?,
    val score: Int?
) : Parcelable
