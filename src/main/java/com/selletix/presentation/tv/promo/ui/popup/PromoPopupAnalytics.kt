package com.selletix.presentation.tv.promo.ui.popup

import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType

// The analytics models the promo popup reports, one for each kind of popup it shows: purchase popups
// named after their scenario, and EMPTY when the popup type is missing.

val AnalyticDialogModel.Companion.BELONG_TO_CARRIER: AnalyticDialogModel
    get() = AnalyticDialogModel(AnalyticDialogType.PurchaseDialog, "belong_to_carrier")

val AnalyticDialogModel.Companion.PAYMENT: AnalyticDialogModel
    get() = AnalyticDialogModel(AnalyticDialogType.PurchaseDialog, "payment")

val AnalyticDialogModel.Companion.PRE_BILLING: AnalyticDialogModel
    get() = AnalyticDialogModel(AnalyticDialogType.PurchaseDialog, "pre_billing")

val AnalyticDialogModel.Companion.POST_BILLING: AnalyticDialogModel
    get() = AnalyticDialogModel(AnalyticDialogType.PurchaseDialog, "post_billing")

val AnalyticDialogModel.Companion.BUNDLE: AnalyticDialogModel
    get() = AnalyticDialogModel(AnalyticDialogType.PurchaseDialog, "bundle")

val AnalyticDialogModel.Companion.ROAMING: AnalyticDialogModel
    get() = AnalyticDialogModel(AnalyticDialogType.PurchaseDialog, "roaming")

val AnalyticDialogModel.Companion.NONE: AnalyticDialogModel
    get() = AnalyticDialogModel.EMPTY
