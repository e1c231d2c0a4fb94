/*
 * Restores a FamilyPackageNotPaid event from a parcel whose only content is one nested
 * AvailableOrder parcelable.
 */
package com.selletix.presentation.tv.core.xml.base.event

import com.ixdezo.android.domain.model.menu.service.AvailableOrder

class FamilyPackageNotPaidCreator :
    android.os.Parcelable.Creator<AccountErrorPlayActionEvent.FamilyPackageNotPaid> {
    override fun createFromParcel(parcel: android.os.Parcel): AccountErrorPlayActionEvent.FamilyPackageNotPaid {
        return AccountErrorPlayActionEvent.FamilyPackageNotPaid(
            parcel.readParcelable<AvailableOrder>(
                AccountErrorPlayActionEvent.FamilyPackageNotPaid::class.java.classLoader
            )
        )
    }

    override fun newArray(size: Int): Array<AccountErrorPlayActionEvent.FamilyPackageNotPaid?> {
        return arrayOfNulls(size)
    }
}
