/*
 * Restores SelectedState from a parcel. It consumes the single int the object writes, which keeps
 * the parcel position aligned, and returns the singleton.
 */
package oneplusone.ui.tv.galrevia.peltavio.adapter.adapters

import android.os.Parcel
import android.os.Parcelable

class SelectedStateCreator : Parcelable.Creator<BackgroundSelectedState.SelectedState> {

    override fun createFromParcel(parcel: Parcel): BackgroundSelectedState.SelectedState {
        parcel.readInt()
        return BackgroundSelectedState.SelectedState
    }

    override fun newArray(size: Int): Array<BackgroundSelectedState.SelectedState?> {
        return arrayOfNulls(size)
    }
}
