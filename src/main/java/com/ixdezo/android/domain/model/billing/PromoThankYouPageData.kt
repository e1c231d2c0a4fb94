package com.ixdezo.android.domain.model.billing

import com.ixdezo.android.domain.model.banner.promoBanner.PromoOrderType
import kotlinx.parcelize.Parcelize
import tv.oneplusone.core.common.resources.PopcornText

/** Texts of the thank-you page after a promo order, the promo's id and its order type. */
@Parcelize
data class PromoThankYouPageData(
    val title: PopcornText,
    val description: PopcornText,
    val footerText: PopcornText,
    val buttonText: PopcornText,
    val promoId: String,
    val orderType: PromoOrderType
) : ThankYouPageData {
    companion object {
        @JvmField
        val EMPTY = PromoThankYouPageData(PopcornText(), PopcornText(), PopcornText(), PopcornText(), "", PromoOrderType.NONE)
    }
}
