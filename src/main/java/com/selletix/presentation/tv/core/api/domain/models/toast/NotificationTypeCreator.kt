/*
 * Parcelable creator that turns a parcel back into the single NotificationType object.
 */
package com.selletix.presentation.tv.core.api.domain.models.toast

import android.os.Parcel
import android.os.Parcelable

class NotificationTypeCreator : Parcelable.Creator<ToastType.NotificationType> {
    override fun createFromParcel(parcel: Parcel): ToastType.NotificationType {
        // Reads one int and discards it so the parcel moves past it; the returned object never
        // depends on it.
        parcel.readInt()
        return ToastType.NotificationType
    }
    override fun newArray(size: Int): Array<ToastType.NotificationType?> = arrayOfNulls(size)
}
