/*
 * Rebuilds a DataState from a parcel by reading back the single AssetMoreInfoModel it carries.
 */
package com.ixdezo.tv.ui.details.assetDetails.more_info

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.moreinfo.models.AssetMoreInfoModel

class DataStateCreator : Parcelable.Creator<AssetMoreInfoState.DataState> {
    override fun createFromParcel(parcel: Parcel): AssetMoreInfoState.DataState {
        // Uses DataState's class loader to read the nested parcelable, and the !! throws
        // NullPointerException if the parcel holds null there.
        return AssetMoreInfoState.DataState(parcel.readParcelable<AssetMoreInfoModel>(AssetMoreInfoState.DataState::class.java.classLoader)!!)
    }

    /**
     * Slots start as null until the platform fills them.
     */
    override fun newArray(size: Int): Array<AssetMoreInfoState.DataState?> {
        return arrayOfNulls(size)
    }
}
