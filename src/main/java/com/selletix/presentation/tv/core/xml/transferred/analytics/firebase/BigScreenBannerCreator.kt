/*
 * Restores the BigScreenBanner singleton from a Parcel; no state is kept, so every call returns
 * the same shared object.
 */
package com.selletix.presentation.tv.core.xml.transferred.analytics.firebase

import android.os.Parcel
import android.os.Parcelable

class BigScreenBannerCreator : Parcelable.Creator<PlayEventOrigin.Outside.BigScreenBanner> {

	override fun createFromParcel(source: Parcel): PlayEventOrigin.Outside.BigScreenBanner {
		// The value read is discarded; the read only moves the parcel position past one int.
		source.readInt()
		return PlayEventOrigin.Outside.BigScreenBanner
	}

	override fun newArray(size: Int): Array<PlayEventOrigin.Outside.BigScreenBanner?> = arrayOfNulls(size)

}
