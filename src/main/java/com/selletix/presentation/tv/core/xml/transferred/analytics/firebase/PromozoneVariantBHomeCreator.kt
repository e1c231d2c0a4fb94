/*
 * Restores the PromozoneVariantBHome origin from a parcel by returning its single object, and
 * gives null-filled arrays for batches of it.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.firebase

import android.os.Parcel
import android.os.Parcelable

internal class PromozoneVariantBHomeCreator : Parcelable.Creator<PlayEventOrigin.Outside.PromozoneVariantBHome> {
    override fun createFromParcel(parcel: Parcel): PlayEventOrigin.Outside.PromozoneVariantBHome? {
        // One int is consumed and ignored so reading ends past the stored value.
        parcel.readInt()
        return PlayEventOrigin.Outside.PromozoneVariantBHome
    }

    override fun newArray(size: Int): Array<PlayEventOrigin.Outside.PromozoneVariantBHome?> {
        return arrayOfNulls(size)
    }
}
