/*
 * Restores the Menu singleton from a Parcel; the int read first is dropped, so the result never
 * depends on the parcel contents.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.firebase

import android.os.Parcel
import android.os.Parcelable

class MenuCreator : Parcelable.Creator<PlayEventOrigin.Outside.Menu> {

	override fun createFromParcel(source: Parcel): PlayEventOrigin.Outside.Menu {
		source.readInt()
		return PlayEventOrigin.Outside.Menu
	}

	override fun newArray(size: Int): Array<PlayEventOrigin.Outside.Menu?> = arrayOfNulls(size)

}
