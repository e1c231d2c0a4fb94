/*
 * Parcelable creator that rebuilds a ProfileType from two strings read from a parcel.
 */
package com.selletix.presentation.tv.core.api.domain.models.toast

import android.os.Parcel
import android.os.Parcelable

class ProfileTypeCreator : Parcelable.Creator<ToastType.ProfileType> {
    /**
     * Reads profileImage first, then profileName; if either string read is null, the non-null
     * assertion throws NullPointerException.
     */
    override fun createFromParcel(parcel: Parcel): ToastType.ProfileType = ToastType.ProfileType(parcel.readString()!!, parcel.readString()!!)
    override fun newArray(size: Int): Array<ToastType.ProfileType?> = arrayOfNulls(size)
}
