/*
 * Parcelable creator that turns a parcel back into the single EmptyType object.
 */
package com.selletix.presentation.tv.core.api.domain.models.toast

import android.os.Parcel
import android.os.Parcelable

class EmptyTypeCreator : Parcelable.Creator<ToastType.EmptyType> {
    override fun createFromParcel(parcel: Parcel): ToastType.EmptyType {
        // Reads one int and discards it so the parcel moves past it; the returned object never
        // depends on it.
        parcel.readInt()
        return ToastType.EmptyType
    }
    override fun newArray(size: Int): Array<ToastType.EmptyType?> = arrayOfNulls(size)
}
