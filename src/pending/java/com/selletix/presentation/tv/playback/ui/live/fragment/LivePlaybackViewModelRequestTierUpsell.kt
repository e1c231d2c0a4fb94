/*
 * Emits exactly one value on promoEvents per run: an UpsellKey built from the content id, criteria
 * and origin when the user is authorized.
 */
package com.selletix.presentation.tv.playback.ui.live.fragment

import com.selletix.presentation.tv.payment.api.tiers.TierUpsellCriteriaUi
import dispatch.NoUpsellAction
import app.tv.dispatch.UpsellKey

internal class LivePlaybackViewModelRequestTierUpsell(
    private val viewModel: LivePlaybackViewModel,
    private val contentId: String,
    private val criteria: TierUpsellCriteriaUi,
    private val origin: String
) {
    suspend fun run() {
        viewModel.promoEvents.emit(
            if (viewModel.authInMemoryStorage.isAuth()) {
                UpsellKey(contentId, criteria, origin)
            } else {
                // Unauthorized users get the upsell after signing in.
                viewModel.savePendingTierUpsell(contentId, criteria, origin)
                // The pending request is saved before NoUpsellAction is emitted, so the value is
                // ready by the time collectors see this emission.
                NoUpsellAction
            }
        )
    }
}
