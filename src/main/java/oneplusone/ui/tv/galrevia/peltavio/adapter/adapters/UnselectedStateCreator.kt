/*
 * Restores UnselectedState from a parcel. It consumes the single int the object writes, which
 * keeps the parcel position aligned, and returns the singleton.
 */
package oneplusone.ui.tv.galrevia.peltavio.adapter.adapters

import android.os.Parcel
import android.os.Parcelable

class UnselectedStateCreator : Parcelable.Creator<BackgroundSelectedState.UnselectedState> {

    override fun createFromParcel(parcel: Parcel): BackgroundSelectedState.UnselectedState {
        parcel.readInt()
        return BackgroundSelectedState.UnselectedState
    }

    override fun newArray(size: Int): Array<BackgroundSelectedState.UnselectedState?> {
        return arrayOfNulls(size)
    }
}
