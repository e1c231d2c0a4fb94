/*
 * Recreates the PromozoneVariantB origin from a parcel as its one shared object, and builds arrays
 * of null slots of any requested size.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.firebase

import android.os.Parcel
import android.os.Parcelable

internal class PromozoneVariantBCreator : Parcelable.Creator<PlayEventOrigin.Outside.PromozoneVariantB> {
    override fun createFromParcel(parcel: Parcel): PlayEventOrigin.Outside.PromozoneVariantB? {
        // The int is read to keep the parcel position in step, then discarded.
        parcel.readInt()
        return PlayEventOrigin.Outside.PromozoneVariantB
    }

    override fun newArray(size: Int): Array<PlayEventOrigin.Outside.PromozoneVariantB?> {
        return arrayOfNulls(size)
    }
}
