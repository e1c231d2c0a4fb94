/*
 * Parcelable creator that turns a parcel back into the single InformationType object.
 */
package com.selletix.presentation.tv.core.api.domain.models.toast

import android.os.Parcel
import android.os.Parcelable

class InformationTypeCreator : Parcelable.Creator<ToastType.InformationType> {
    override fun createFromParcel(parcel: Parcel): ToastType.InformationType {
        // Reads one int and discards it so the parcel moves past it; the returned object never
        // depends on it.
        parcel.readInt()
        return ToastType.InformationType
    }
    override fun newArray(size: Int): Array<ToastType.InformationType?> = arrayOfNulls(size)
}
