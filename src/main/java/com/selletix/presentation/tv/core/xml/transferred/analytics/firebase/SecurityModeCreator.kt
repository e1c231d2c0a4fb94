/*
 * Parcel creator for the SecurityMode origin that returns its one object when read and arrays of
 * null slots on request.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.firebase

import android.os.Parcel
import android.os.Parcelable

internal class SecurityModeCreator : Parcelable.Creator<PlayEventOrigin.Outside.SecurityMode> {
    override fun createFromParcel(parcel: Parcel): PlayEventOrigin.Outside.SecurityMode? {
        // The int is read and dropped so the parcel moves past it.
        parcel.readInt()
        return PlayEventOrigin.Outside.SecurityMode
    }

    override fun newArray(size: Int): Array<PlayEventOrigin.Outside.SecurityMode?> {
        return arrayOfNulls(size)
    }
}
