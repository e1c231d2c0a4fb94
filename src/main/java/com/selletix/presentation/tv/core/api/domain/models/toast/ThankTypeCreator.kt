/*
 * Parcelable creator that turns a parcel back into the single ThankType object.
 */
package com.selletix.presentation.tv.core.api.domain.models.toast

import android.os.Parcel
import android.os.Parcelable

class ThankTypeCreator : Parcelable.Creator<ToastType.ThankType> {
    override fun createFromParcel(parcel: Parcel): ToastType.ThankType {
        // Reads one int and discards it so the parcel moves past it; the returned object never
        // depends on it.
        parcel.readInt()
        return ToastType.ThankType
    }
    override fun newArray(size: Int): Array<ToastType.ThankType?> = arrayOfNulls(size)
}
