/*
 * Reads the ControlNumber origin back from a parcel as its single shared object and builds
 * nullable arrays on request.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.firebase

import android.os.Parcel
import android.os.Parcelable

internal class ControlNumberCreator : Parcelable.Creator<PlayEventOrigin.Player.ControlNumber> {
    override fun createFromParcel(parcel: Parcel): PlayEventOrigin.Player.ControlNumber? {
        // One int is consumed and dropped before the object is returned.
        parcel.readInt()
        return PlayEventOrigin.Player.ControlNumber
    }

    override fun newArray(size: Int): Array<PlayEventOrigin.Player.ControlNumber?> {
        return arrayOfNulls(size)
    }
}
