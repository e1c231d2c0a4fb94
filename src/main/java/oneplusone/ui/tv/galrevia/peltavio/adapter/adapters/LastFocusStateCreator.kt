/*
 * Restores LastFocusState from a parcel. It consumes the single int the object writes, which keeps
 * the parcel position aligned, and returns the singleton.
 */
package oneplusone.ui.tv.galrevia.peltavio.adapter.adapters

import android.os.Parcel
import android.os.Parcelable

class LastFocusStateCreator : Parcelable.Creator<BackgroundSelectedState.LastFocusState> {

    override fun createFromParcel(parcel: Parcel): BackgroundSelectedState.LastFocusState {
        parcel.readInt()
        return BackgroundSelectedState.LastFocusState
    }

    override fun newArray(size: Int): Array<BackgroundSelectedState.LastFocusState?> {
        return arrayOfNulls(size)
    }
}
