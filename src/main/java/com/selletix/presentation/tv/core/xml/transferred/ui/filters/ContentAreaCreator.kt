/*
 * Rebuilds a SourcePoint.ContentArea from a Parcel by reading uuid and then name, the order
 * ContentArea.writeToParcel uses. A null in either slot throws.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.filters

import android.os.Parcel
import android.os.Parcelable

class ContentAreaCreator : Parcelable.Creator<SourcePoint.ContentArea> {

    override fun createFromParcel(parcel: Parcel): SourcePoint.ContentArea =
        SourcePoint.ContentArea(
            uuid = parcel.readString()!!,
            name = parcel.readString()!!
        )

    override fun newArray(size: Int): Array<SourcePoint.ContentArea?> = arrayOfNulls(size)
}
