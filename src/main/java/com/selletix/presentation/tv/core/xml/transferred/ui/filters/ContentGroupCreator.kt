/*
 * Rebuilds a SourcePoint.ContentGroup from a Parcel by reading uuid and then name, matching
 * ContentGroup.writeToParcel. The !! makes a null in either slot throw a NullPointerException.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.filters

import android.os.Parcel
import android.os.Parcelable

class ContentGroupCreator : Parcelable.Creator<SourcePoint.ContentGroup> {

    override fun createFromParcel(parcel: Parcel): SourcePoint.ContentGroup =
        SourcePoint.ContentGroup(
            uuid = parcel.readString()!!,
            name = parcel.readString()!!
        )

    override fun newArray(size: Int): Array<SourcePoint.ContentGroup?> = arrayOfNulls(size)
}
