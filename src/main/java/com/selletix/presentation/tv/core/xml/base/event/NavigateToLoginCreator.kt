/*
 * Unparcels NavigateToLogin, which always gives back the single shared object rather than a new
 * instance.
 */
package com.selletix.presentation.tv.core.xml.base.event

class NavigateToLoginCreator :
    android.os.Parcelable.Creator<AccountErrorPlayActionEvent.NavigateToLogin> {
    override fun createFromParcel(parcel: android.os.Parcel): AccountErrorPlayActionEvent.NavigateToLogin {
        // Skip the marker written for the singleton
        parcel.readInt()
        // Returning the object keeps identity checks against NavigateToLogin true after the round
        // trip.
        return AccountErrorPlayActionEvent.NavigateToLogin
    }

    override fun newArray(size: Int): Array<AccountErrorPlayActionEvent.NavigateToLogin?> {
        return arrayOfNulls(size)
    }
}
