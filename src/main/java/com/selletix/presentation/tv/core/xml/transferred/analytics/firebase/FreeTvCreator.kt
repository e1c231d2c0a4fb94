/*
 * Parcel creator for the FreeTv origin that returns its single object when read and null-filled
 * arrays when asked.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.firebase

import android.os.Parcel
import android.os.Parcelable

internal class FreeTvCreator : Parcelable.Creator<PlayEventOrigin.Player.FreeTv> {
    override fun createFromParcel(parcel: Parcel): PlayEventOrigin.Player.FreeTv? {
        // Skips one int in the parcel; nothing depends on its value.
        parcel.readInt()
        return PlayEventOrigin.Player.FreeTv
    }

    override fun newArray(size: Int): Array<PlayEventOrigin.Player.FreeTv?> {
        return arrayOfNulls(size)
    }
}
