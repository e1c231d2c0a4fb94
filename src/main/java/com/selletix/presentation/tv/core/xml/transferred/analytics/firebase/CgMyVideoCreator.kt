/*
 * Restores the CgMyVideo origin object from a parcel and creates nullable arrays sized as
 * requested.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.firebase

import android.os.Parcel
import android.os.Parcelable

internal class CgMyVideoCreator : Parcelable.Creator<PlayEventOrigin.Player.CgMyVideo> {
    override fun createFromParcel(parcel: Parcel): PlayEventOrigin.Player.CgMyVideo? {
        // Reading advances the parcel past one int; the same object comes back whatever it held.
        parcel.readInt()
        return PlayEventOrigin.Player.CgMyVideo
    }

    override fun newArray(size: Int): Array<PlayEventOrigin.Player.CgMyVideo?> {
        return arrayOfNulls(size)
    }
}
