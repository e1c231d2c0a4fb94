/*
 * Parcels a duration as its int value followed by the name of its unit.
 */
package com.selletix.presentation.tv.packages.api.model.field

import android.os.Parcel
import android.os.Parcelable

data class DurationUi(
    val value: Int,
    val unit: DurationUnitUi
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.value);
        // The unit is rebuilt with DurationUnitUi.valueOf, which throws IllegalArgumentException
        // if the parcel holds a name the enum lacks.
        dest.writeString(this.unit.name);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DurationUi> = object : Parcelable.Creator<DurationUi> { override fun createFromParcel(parcel: Parcel) = DurationUi(parcel.readInt(), DurationUnitUi.valueOf(parcel.readString()!!)); override fun newArray(size: Int) = arrayOfNulls<DurationUi>(size) }

    }
}
