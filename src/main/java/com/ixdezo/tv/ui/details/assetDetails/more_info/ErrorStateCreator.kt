/*
 * Rebuilds an ErrorState from a parcel by reading back the single AssetMoreInfoModel it carries.
 */
package com.ixdezo.tv.ui.details.assetDetails.more_info

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.moreinfo.models.AssetMoreInfoModel

class ErrorStateCreator : Parcelable.Creator<AssetMoreInfoState.ErrorState> {
    override fun createFromParcel(parcel: Parcel): AssetMoreInfoState.ErrorState {
        // Uses ErrorState's class loader for the nested model, and the !! throws
        // NullPointerException if the parcel holds null there.
        return AssetMoreInfoState.ErrorState(parcel.readParcelable<AssetMoreInfoModel>(AssetMoreInfoState.ErrorState::class.java.classLoader)!!)
    }

    /**
     * Slots start as null until the platform fills them.
     */
    override fun newArray(size: Int): Array<AssetMoreInfoState.ErrorState?> {
        return arrayOfNulls(size)
    }
}
