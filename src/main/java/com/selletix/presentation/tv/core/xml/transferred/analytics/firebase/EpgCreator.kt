/*
 * Parcel creator for the EPG origin: reading yields the one EPG object, and newArray yields
 * null-filled arrays.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.firebase

import android.os.Parcel
import android.os.Parcelable

internal class EpgCreator : Parcelable.Creator<PlayEventOrigin.Player.EPG> {
    override fun createFromParcel(parcel: Parcel): PlayEventOrigin.Player.EPG? {
        // The int read here only skips over the stored value.
        parcel.readInt()
        return PlayEventOrigin.Player.EPG
    }

    override fun newArray(size: Int): Array<PlayEventOrigin.Player.EPG?> {
        return arrayOfNulls(size)
    }
}
