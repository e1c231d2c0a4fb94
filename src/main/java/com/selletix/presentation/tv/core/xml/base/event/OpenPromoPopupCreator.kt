/*
 * Restores an OpenPromoPopup event that holds one nested AvailableOrderUi parcelable.
 */
package com.selletix.presentation.tv.core.xml.base.event

import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi

class OpenPromoPopupCreator : android.os.Parcelable.Creator<AccountErrorPlayActionEvent.OpenPromoPopup> {
    override fun createFromParcel(parcel: android.os.Parcel): AccountErrorPlayActionEvent.OpenPromoPopup {
        return AccountErrorPlayActionEvent.OpenPromoPopup(
            parcel.readParcelable<AvailableOrderUi>(
                AccountErrorPlayActionEvent.OpenPromoPopup::class.java.classLoader
            )
        )
    }

    override fun newArray(size: Int): Array<AccountErrorPlayActionEvent.OpenPromoPopup?> {
        return arrayOfNulls(size)
    }
}
