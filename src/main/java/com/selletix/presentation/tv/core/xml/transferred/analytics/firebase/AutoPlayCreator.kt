/*
 * Rebuilds the single AutoPlay origin object from a parcel, and hands out empty nullable arrays of
 * it for the Parcelable machinery.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.firebase

import android.os.Parcel
import android.os.Parcelable

internal class AutoPlayCreator : Parcelable.Creator<PlayEventOrigin.Player.AutoPlay> {
    override fun createFromParcel(parcel: Parcel): PlayEventOrigin.Player.AutoPlay? {
        // The int is read only to move past it; its value is ignored.
        parcel.readInt()
        return PlayEventOrigin.Player.AutoPlay
    }

    override fun newArray(size: Int): Array<PlayEventOrigin.Player.AutoPlay?> {
        return arrayOfNulls(size)
    }
}
