/*
 * Gives the Android framework the single Lose match result object when reading it from a parcel.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable

class LoseMatchResultCreator : Parcelable.Creator<SportEventBasePreview.TeamMatchResult.Lose> {
    override fun createFromParcel(parcel: Parcel): SportEventBasePreview.TeamMatchResult.Lose {
        // The int is read only to move past it in the parcel.
        parcel.readInt()
        return SportEventBasePreview.TeamMatchResult.Lose
    }

    override fun newArray(size: Int): Array<SportEventBasePreview.TeamMatchResult.Lose?> =
        arrayOfNulls(size)
}
