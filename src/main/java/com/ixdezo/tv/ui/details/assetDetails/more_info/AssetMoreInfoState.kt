/*
 * Parcelable screen states for the more-info page: initial, loaded and error. Both loaded and
 * error carry a model, but the fragment renders only the loaded one.
 */
package com.ixdezo.tv.ui.details.assetDetails.more_info

import android.os.Parcelable
import com.selletix.presentation.tv.core.xml.transferred.ui.details.assetDetails.moreinfo.models.AssetMoreInfoModel
import kotlinx.parcelize.Parcelize

sealed class AssetMoreInfoState : Parcelable {
    @Parcelize
    data object InitialState : AssetMoreInfoState()

    @Parcelize
    data class DataState(val assetMoreInfoModel: AssetMoreInfoModel) : AssetMoreInfoState()

    @Parcelize
    data class ErrorState(val assetMoreInfoModel: AssetMoreInfoModel) : AssetMoreInfoState()
}
