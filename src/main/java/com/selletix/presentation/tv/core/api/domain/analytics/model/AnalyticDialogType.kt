/*
 * Closed set of dialog kinds, each a parcelable singleton object with a fixed analytics name
 * string.
 */
package com.selletix.presentation.tv.core.api.domain.analytics.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class AnalyticDialogType(val analyticName: String) : Parcelable {

    @Parcelize
    data object None : AnalyticDialogType(analyticName = "none")

    @Parcelize
    data object PlayerDialog : AnalyticDialogType(analyticName = "player_popup")

    @Parcelize
    data object GeneralDialog : AnalyticDialogType(analyticName = "general_popup")

    @Parcelize
    data object PurchaseDialog : AnalyticDialogType(analyticName = "purchase_popup")

    @Parcelize
    data object UpdateDialog : AnalyticDialogType(analyticName = "update_app_popup")

    @Parcelize
    data object SettingDialog : AnalyticDialogType(analyticName = "setting_popup")
}
