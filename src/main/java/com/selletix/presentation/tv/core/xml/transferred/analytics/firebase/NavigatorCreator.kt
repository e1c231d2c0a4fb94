/*
 * Restores the Navigator singleton from a Parcel; one int is consumed to move the read position
 * and then ignored.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.firebase

import android.os.Parcel
import android.os.Parcelable

class NavigatorCreator : Parcelable.Creator<PlayEventOrigin.Outside.Navigator> {

	override fun createFromParcel(source: Parcel): PlayEventOrigin.Outside.Navigator {
		source.readInt()
		return PlayEventOrigin.Outside.Navigator
	}

	override fun newArray(size: Int): Array<PlayEventOrigin.Outside.Navigator?> = arrayOfNulls(size)

}
