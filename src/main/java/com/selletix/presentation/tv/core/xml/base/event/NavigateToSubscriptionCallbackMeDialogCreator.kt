/*
 * Unparcels NavigateToSubscriptionCallbackMeDialog, always yielding the one shared object instead
 * of a new instance.
 */
package com.selletix.presentation.tv.core.xml.base.event

class NavigateToSubscriptionCallbackMeDialogCreator :
    android.os.Parcelable.Creator<AccountErrorPlayActionEvent.NavigateToSubscriptionCallbackMeDialog> {
    override fun createFromParcel(parcel: android.os.Parcel): AccountErrorPlayActionEvent.NavigateToSubscriptionCallbackMeDialog {
        // Skip the marker written for the singleton
        parcel.readInt()
        // The value of the int is ignored; reading it only keeps the parcel position in step with
        // the writer.
        return AccountErrorPlayActionEvent.NavigateToSubscriptionCallbackMeDialog
    }

    override fun newArray(size: Int): Array<AccountErrorPlayActionEvent.NavigateToSubscriptionCallbackMeDialog?> {
        return arrayOfNulls(size)
    }
}
