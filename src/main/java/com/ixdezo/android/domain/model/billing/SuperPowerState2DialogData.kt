package com.ixdezo.android.domain.model.billing

import kotlinx.parcelize.Parcelize
import tv.oneplusone.core.common.resources.PopcornText

/** Texts of the promo state-2 dialog and the promo order it belongs to. */
@Parcelize
data class SuperPowerState2DialogData(
    val title: PopcornText,
    val description: PopcornText,
    val footerText: PopcornText,
    val buttonText: PopcornText,
    val orderId: String
) : ThankYouPageData
