/*
 * Rebuilds a VodRestoreIntent by getting the AssetDetailsMetaInfo creator through
 * kotlinx.parcelize and letting it read the meta info straight from the Parcel. This matches how
 * VodRestoreIntent writes the meta info, without a class header.
 */
package com.selletix.presentation.tv.core.xml.transferred.navigation.restore

import android.os.Parcel
import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.AssetDetailsMetaInfo

class VodRestoreIntentCreator: Parcelable.Creator<RestoreIntent.VodRestoreIntent> {
    override fun createFromParcel(parcel: Parcel): RestoreIntent.VodRestoreIntent {
        // parcelableCreator finds the static CREATOR of AssetDetailsMetaInfo, so the meta info
        // type must be a Parcelable that exposes one.
        return RestoreIntent.VodRestoreIntent(
            kotlinx.parcelize.parcelableCreator<AssetDetailsMetaInfo>().createFromParcel(parcel)
        )
    }

    override fun newArray(size: Int): Array<RestoreIntent.VodRestoreIntent?> {
        return arrayOfNulls(size)
    }
}
