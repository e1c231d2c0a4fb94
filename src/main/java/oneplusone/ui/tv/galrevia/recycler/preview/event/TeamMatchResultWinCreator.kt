/*
 * Restores the Win match result from a parcel by consuming one int and returning the shared
 * singleton instead of a new instance.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable

class TeamMatchResultWinCreator : Parcelable.Creator<SportEventBasePreview.TeamMatchResult.Win> {
    override fun createFromParcel(parcel: Parcel): SportEventBasePreview.TeamMatchResult.Win {
        // Only advances the parcel; the value is unused.
        parcel.readInt()
        return SportEventBasePreview.TeamMatchResult.Win
    }

    override fun newArray(i: Int): Array<SportEventBasePreview.TeamMatchResult.Win?> {
        return arrayOfNulls(i)
    }
}
