/*
 * Three singleton background states for a list item, each Parcelable. Each object writes one int
 * marker, and its matching creator class reads that int back and returns the same object, so
 * unparcelling never makes a new instance.
 */
package oneplusone.ui.tv.galrevia.peltavio.adapter.adapters

import android.os.Parcel
import android.os.Parcelable

sealed class BackgroundSelectedState : Parcelable {

    object UnselectedState : BackgroundSelectedState() {
        override fun writeToParcel(dest: Parcel, ignored: Int) {
            dest.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR: Parcelable.Creator<UnselectedState> = UnselectedStateCreator()
    }

    object LastFocusState : BackgroundSelectedState() {
        override fun writeToParcel(dest: Parcel, ignored: Int) {
            dest.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR: Parcelable.Creator<LastFocusState> = LastFocusStateCreator()
    }

    object SelectedState : BackgroundSelectedState() {
        override fun writeToParcel(dest: Parcel, ignored: Int) {
            dest.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField
        val CREATOR: Parcelable.Creator<SelectedState> = SelectedStateCreator()
    }
}
