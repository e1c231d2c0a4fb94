/*
 * Restores a HowToSubscribeEvent from a string followed by the name of an Asset.AssetType
 * constant.
 */
package com.selletix.presentation.tv.core.xml.base.event

import com.ixdezo.android.domain.model.asset.Asset

class HowToSubscribeEventCreator :
    android.os.Parcelable.Creator<AccountErrorPlayActionEvent.HowToSubscribeEvent> {
    override fun createFromParcel(parcel: android.os.Parcel): AccountErrorPlayActionEvent.HowToSubscribeEvent {
        return AccountErrorPlayActionEvent.HowToSubscribeEvent(
            parcel.readString(),
            Asset.AssetType.valueOf(parcel.readString()!!)
        )
    }

    override fun newArray(size: Int): Array<AccountErrorPlayActionEvent.HowToSubscribeEvent?> {
        return arrayOfNulls(size)
    }
}
