package com.brimetec.data.repository

import com.brimetec.data.network.wildfire.WFSession
import com.ixdezo.android.domain.model.tiers.upsell.TierUpsellContext
import com.lordeLio.dto.purchase.OrderResponse
import com.lordeLio.network.handle_api.getResultOrThrow

class TierUpsellRepository(
    private val wfSession: WFSession
) {

    /**
     * Throws when the upsell request fails; an empty list means no package lifts the criteria.
     */
    suspend fun findPackages(assetId: String, context: TierUpsellContext): List<OrderResponse> =
        wfSession.checkUpsellProducts(
            assetId,
            context.upsellCriteria.value,
            context.targetQuality.orEmpty()
        ).getResultOrThrow()
}
