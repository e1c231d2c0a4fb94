/*
 * Lets the ChannelNavigation origin object be read back from a parcel and supplies arrays of null
 * slots of the given size.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.firebase

import android.os.Parcel
import android.os.Parcelable

internal class ChannelNavigationCreator : Parcelable.Creator<PlayEventOrigin.Player.ChannelNavigation> {
    override fun createFromParcel(parcel: Parcel): PlayEventOrigin.Player.ChannelNavigation? {
        // Consumes one int so the parcel position moves on; the value is discarded.
        parcel.readInt()
        return PlayEventOrigin.Player.ChannelNavigation
    }

    override fun newArray(size: Int): Array<PlayEventOrigin.Player.ChannelNavigation?> {
        return arrayOfNulls(size)
    }
}
