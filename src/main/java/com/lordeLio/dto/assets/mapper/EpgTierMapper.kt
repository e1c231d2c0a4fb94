/*
 * Extracts the catch-up upsell tier from an asset tier response. It returns null when the response
 * or its catchUp part is null.
 */
package com.lordeLio.dto.assets.mapper

import com.lordeLio.dto.assets.AssetTierResponse
import com.ixdezo.android.domain.model.tiers.upsell.EpgTier

fun AssetTierResponse?.toEpgTier(): EpgTier? {
    return this?.catchUp?.run {
        EpgTier(
            upsellTierRequired = upsellTierRequired,
            targetProductId = targetProductId,
            targetCatchupDays = targetCatchupDays
        )
    }
}
