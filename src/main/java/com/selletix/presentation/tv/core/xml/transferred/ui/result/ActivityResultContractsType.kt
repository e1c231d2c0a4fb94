/*
 * Closed, parcelable set of singleton tags that can be put into Bundles or Intents and matched
 * exhaustively with when. @Parcelize generates the Parcelable code for each data object, and being
 * data objects they print their own names from toString.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ActivityResultContractsType : Parcelable {
    @Parcelize
    data object Login : ActivityResultContractsType

    @Parcelize
    data object PurchaseSubscription : ActivityResultContractsType

    @Parcelize
    data object PromoCode : ActivityResultContractsType

    @Parcelize
    data object Play : ActivityResultContractsType

    @Parcelize
    data object PlayLive : ActivityResultContractsType

    @Parcelize
    data object MoreDetails : ActivityResultContractsType

    @Parcelize
    data object BannerLive : ActivityResultContractsType

    @Parcelize
    data object BannerSubscription : ActivityResultContractsType
}
