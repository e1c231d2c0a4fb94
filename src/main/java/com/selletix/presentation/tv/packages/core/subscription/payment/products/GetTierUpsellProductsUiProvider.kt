/*
 * Loads the upsell products offered for a tier and reduces them to a load state for the UI. The UI
 * criterion is converted to its domain counterpart and wrapped with the source into a context. The
 * repository reached through AppServices is then asked for packages, and the result goes through
 * the mapper. Any non-cancellation failure is logged and yields ProductsEmpty. A mapped result
 * with no products in either list also yields ProductsEmpty, and anything else yields
 * ProductsSuccess.
 */
package com.selletix.presentation.tv.packages.core.subscription.payment.products

import androidx.lifecycle.b_2
import com.selletix.presentation.tv.payment.api.tiers.TierUpsellCriteriaUi
import com.brimetec.data.repository.TierUpsellRepository as TierRepository
import com.ixdezo.android.domain.model.tiers.upsell.TierUpsellContext
import com.ixdezo.android.domain.model.tiers.upsell.TierUpsellCriteria
import timber.log.Timber
import productresult.ProductsEmpty
import productresult.ProductsLoadState
import productresult.ProductsSuccess
import services.AppServices
import java.util.concurrent.CancellationException

class GetTierUpsellProductsUiProvider(
    private val tierRepository: AppServices,
    private val mapper: b_2
) {

    suspend operator fun invoke(
        tierId: String,
        criteria: TierUpsellCriteriaUi,
        source: String
    ): ProductsLoadState {
        val tiers = try {
            // The when is exhaustive over the three UI criteria, so adding a UI value without a
            // domain match fails compilation here.
            val domainCriteria = when (criteria) {
                TierUpsellCriteriaUi.ADS -> TierUpsellCriteria.ADS
                TierUpsellCriteriaUi.CATCHUP -> TierUpsellCriteria.CATCHUP
                TierUpsellCriteriaUi.QUALITY -> TierUpsellCriteria.QUALITY
            }
            val context = TierUpsellContext(domainCriteria, source)
            (tierRepository.tiersRepository as TierRepository).findPackages(tierId, context)
        } catch (cause: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed as an ordinary failure by the
            // broader catch below.
            throw cause
        } catch (exception: Exception) {
            Timber.e(exception, "upsell products for $tierId/$criteria failed")

            // Returns from invoke itself, skipping the mapping step entirely.
            return ProductsEmpty
        }
        val productsResult = mapper.s(tiers, true)

        // Both lists must be empty to count as empty, for example 0 main and 2 extra products
        // still give ProductsSuccess.
        return if (productsResult.mainProducts.isEmpty() && productsResult.extraProducts.isEmpty()) {
            ProductsEmpty
        } else {
            ProductsSuccess(productsResult)
        }
    }
}
