/*
 * Unparcels OpenPaymentDialog by discarding one int and returning the shared object, so every read
 * gives the same instance.
 */
package com.selletix.presentation.tv.core.xml.base.event

class OpenPaymentDialogCreator : android.os.Parcelable.Creator<AccountErrorPlayActionEvent.OpenPaymentDialog> {
    override fun createFromParcel(parcel: android.os.Parcel): AccountErrorPlayActionEvent.OpenPaymentDialog {
        // Skip the marker written for the singleton
        parcel.readInt()
        return AccountErrorPlayActionEvent.OpenPaymentDialog
    }

    /**
     * The array starts as all nulls, which matches its nullable element type.
     */
    override fun newArray(size: Int): Array<AccountErrorPlayActionEvent.OpenPaymentDialog?> {
        return arrayOfNulls(size)
    }
}
