package com.selletix.presentation.tv.packages.api.model.field

import android.os.Parcel
import android.os.Parcelable
import app.parcel4.TypedParcelCreator

data class DurationUi(
    val value: Int,
    val unit: DurationUnitUi
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The unit is stored by enum name, so renaming a constant breaks reading previously written
     * parcels.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.value);
        dest.writeString(this.unit.name);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DurationUi> = TypedParcelCreator(1)

    }
}
