/*
 * Rebuilds a ContentGroup origin from a Parcel by reading its id string, and allocates typed
 * arrays for it.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.firebase

import android.os.Parcel
import android.os.Parcelable

class ContentGroupCreator : Parcelable.Creator<PlayEventOrigin.Outside.ContentGroup> {

	override fun createFromParcel(source: Parcel): PlayEventOrigin.Outside.ContentGroup {
		val contentGroup = source.readString()

		// If the parcel yields a null string, this throws NullPointerException instead of building
		// an origin.
		return PlayEventOrigin.Outside.ContentGroup(contentGroup!!)
	}

	override fun newArray(size: Int): Array<PlayEventOrigin.Outside.ContentGroup?> = arrayOfNulls(size)

}
