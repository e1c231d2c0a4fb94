/*
 * Restores the PromozoneSecurityModeHome singleton from a Parcel; one int is read and discarded,
 * and every call returns the same object.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.firebase

import android.os.Parcel
import android.os.Parcelable

class PromozoneSecurityModeHomeCreator : Parcelable.Creator<PlayEventOrigin.Outside.PromozoneSecurityModeHome> {

	override fun createFromParcel(source: Parcel): PlayEventOrigin.Outside.PromozoneSecurityModeHome {
		source.readInt()
		return PlayEventOrigin.Outside.PromozoneSecurityModeHome
	}

	/**
	 * Builds an all-null array of the requested size.
	 */
	override fun newArray(size: Int): Array<PlayEventOrigin.Outside.PromozoneSecurityModeHome?> = arrayOfNulls(size)

}
