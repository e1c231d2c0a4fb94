/*
 * Rebuilds a Team from a parcel: two strings followed by a nested Parcelable.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcel
import android.os.Parcelable

class TeamCreator : Parcelable.Creator<SportEventBasePreview.Team> {
    override fun createFromParcel(parcel: Parcel): SportEventBasePreview.Team =
        SportEventBasePreview.Team(parcel.readString(), parcel.readString(), parcel.readParcelable(SportEventBasePreview.Team::class.java.classLoader))

    override fun newArray(size: Int): Array<SportEventBasePreview.Team?> =
        arrayOfNulls(size)
}
