/*
 * Restores ShowExpiredSuperPower from a string followed by a nested ThankYouPage parcelable.
 */
package com.selletix.presentation.tv.core.xml.base.event

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.base.event.AccountErrorPlayActionEvent.ShowExpiredSuperPower
import com.ixdezo.android.domain.model.menu.service.ThankYouPage

class ShowExpiredSuperPowerCreator : Parcelable.Creator<ShowExpiredSuperPower> {
    override fun createFromParcel(parcel: Parcel): ShowExpiredSuperPower = ShowExpiredSuperPower(
        parcel.readString(),
        parcel.readParcelable<ThankYouPage>(ShowExpiredSuperPower::class.java.classLoader)
    )

    override fun newArray(size: Int): Array<ShowExpiredSuperPower?> = arrayOfNulls(size)
}
