/*
 * Gives the Android framework the single Unknown match result object when reading it from a
 * parcel.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable

class UnknownMatchResultCreator : Parcelable.Creator<SportEventBasePreview.TeamMatchResult.Unknown> {
    override fun createFromParcel(parcel: Parcel): SportEventBasePreview.TeamMatchResult.Unknown {
        // Reads one int and discards it; the same object is always returned.
        parcel.readInt()
        return SportEventBasePreview.TeamMatchResult.Unknown
    }

    override fun newArray(size: Int): Array<SportEventBasePreview.TeamMatchResult.Unknown?> =
        arrayOfNulls(size)
}
