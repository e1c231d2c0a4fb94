/*
 * Restores the GrandmaRegime singleton from a Parcel, reading and discarding one int before
 * returning the shared object.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.firebase

import android.os.Parcel
import android.os.Parcelable

class GrandmaRegimeCreator : Parcelable.Creator<PlayEventOrigin.Outside.GrandmaRegime> {

	override fun createFromParcel(source: Parcel): PlayEventOrigin.Outside.GrandmaRegime {
		source.readInt()
		return PlayEventOrigin.Outside.GrandmaRegime
	}

	/**
	 * Array slots start as null for the caller to fill.
	 */
	override fun newArray(size: Int): Array<PlayEventOrigin.Outside.GrandmaRegime?> = arrayOfNulls(size)

}
