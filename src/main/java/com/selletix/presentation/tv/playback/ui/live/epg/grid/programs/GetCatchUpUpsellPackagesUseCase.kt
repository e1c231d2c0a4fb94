/*
 * Answers whether a channel has any upsell packages under the catch-up criteria, turning lookup
 * failures into false while letting coroutine cancellation through.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.programs

import com.ixdezo.android.domain.model.tiers.upsell.TierUpsellContext
import com.ixdezo.android.domain.model.tiers.upsell.TierUpsellCriteria
import java.util.concurrent.CancellationException
import services.AppServices

class GetCatchUpUpsellPackagesUseCase(private val tierUpsellGateway: AppServices) {

    suspend operator fun invoke(channelId: String): Boolean {
        return try {
            val context = TierUpsellContext(TierUpsellCriteria.CATCHUP)
            val packages = tierUpsellGateway.tiersRepository.findPackages(channelId, context)
            packages.isNotEmpty()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure counts as no upsell packages
            false
        }
    }
}
