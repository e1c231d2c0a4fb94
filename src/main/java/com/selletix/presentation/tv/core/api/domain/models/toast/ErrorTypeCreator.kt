/*
 * Parcelable creator that turns a parcel back into the single ErrorType object.
 */
package com.selletix.presentation.tv.core.api.domain.models.toast

import android.os.Parcel
import android.os.Parcelable

class ErrorTypeCreator : Parcelable.Creator<ToastType.ErrorType> {
    override fun createFromParcel(parcel: Parcel): ToastType.ErrorType {
        // Reads one int and discards it so the parcel moves past it; the returned object never
        // depends on it.
        parcel.readInt()
        return ToastType.ErrorType
    }
    override fun newArray(size: Int): Array<ToastType.ErrorType?> = arrayOfNulls(size)
}
