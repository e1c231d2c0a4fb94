package com.ixdezo.android.domain.model.tiers.upsell

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Tier upsell requirement for EPG content, with the target product and its catchup days.
 */
@Keep
@Parcelize
data class EpgTier(
    val upsellTierRequired: Boolean,
    val targetProductId: String? = null,
    val targetCatchupDays: Int? = null
) : Parcelable {
    companion object {
        /**
         * Shared value for content that needs no tier upsell.
         */
        val NONE = EpgTier(false)
    }
}
