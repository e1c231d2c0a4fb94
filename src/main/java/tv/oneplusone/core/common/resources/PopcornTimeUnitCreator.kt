/*
 * Rebuilds a PopcornTimeUnit from a parcel by reading one string as a TimeUnit enum name; an
 * unknown name makes valueOf throw.
 */
package tv.oneplusone.core.common.resources

import android.os.Parcel
import android.os.Parcelable

object PopcornTimeUnitCreator : Parcelable.Creator<PopcornTimeUnit> {
    override fun createFromParcel(parcel: Parcel): PopcornTimeUnit {
        return PopcornTimeUnit(PopcornTimeUnit.TimeUnit.valueOf(parcel.readString()!!))
    }

    override fun newArray(size: Int): Array<PopcornTimeUnit?> {
        return arrayOfNulls(size)
    }
}
