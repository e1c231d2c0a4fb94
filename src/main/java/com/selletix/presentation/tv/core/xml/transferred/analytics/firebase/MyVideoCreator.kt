/*
 * Restores the MyVideo singleton from a Parcel, consuming one int and returning the same shared
 * instance on every call.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.firebase

import android.os.Parcel
import android.os.Parcelable

class MyVideoCreator : Parcelable.Creator<PlayEventOrigin.Outside.MyVideo> {

	override fun createFromParcel(source: Parcel): PlayEventOrigin.Outside.MyVideo {
		source.readInt()
		return PlayEventOrigin.Outside.MyVideo
	}

	override fun newArray(size: Int): Array<PlayEventOrigin.Outside.MyVideo?> = arrayOfNulls(size)

}
