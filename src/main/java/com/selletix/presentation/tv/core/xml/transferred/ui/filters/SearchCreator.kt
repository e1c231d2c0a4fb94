/*
 * Rebuilds a SourcePoint.Search from a Parcel by reading the single uuid string its writeToParcel
 * writes. A null uuid throws.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.filters

import android.os.Parcel
import android.os.Parcelable

class SearchCreator: Parcelable.Creator<SourcePoint.Search> {

    override fun createFromParcel(parcel: Parcel): SourcePoint.Search =
        SourcePoint.Search(uuid = parcel.readString()!!)

    override fun newArray(size: Int): Array<SourcePoint.Search?> = arrayOfNulls(size)

}
