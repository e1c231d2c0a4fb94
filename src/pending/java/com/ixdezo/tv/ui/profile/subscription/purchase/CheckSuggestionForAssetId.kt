/*
 * Decides which purchase suggestion applies to an asset. It awaits the suggested orders and
 * invalidates the related-products cache. It then either returns an outcome for an expired
 * subscription or saves the first suggested order as a SuggestedOrderEntity and reports Saved.
 * Only the first product drives the decision; SUPER_POWER_PRODUCT is looked up only to detect the
 * ExpiredPromo case. A missing product surfaces as PurchaseError.ProductNotFound.
 */
package com.ixdezo.tv.ui.profile.subscription.purchase

import com.ixdezo.android.domain.cache.invalidation.CacheInvalidator
import com.ixdezo.android.domain.cache.invalidation.InvalidateReason
import com.ixdezo.android.domain.exception.PurchaseError
import com.ixdezo.android.domain.model.menu.service.DurationUnit
import com.ixdezo.android.domain.model.menu.service.ThankYouPageType
import com.brimetec.data.asset.AssetSourceRepository
import kotlinx.coroutines.rx2.await
import order.SuggestedOrderEntity
import suggestion.SuggestionResult

private const val SUPER_POWER_PRODUCT = "61278495e1540ac891dccb4e"

internal suspend fun checkSuggestionForAssetId(
    assetSourceRepository: AssetSourceRepository,
    cacheInvalidator: CacheInvalidator,
    productIdProvider: ProductIdProvider,
    assetId: String
): SuggestionResult {
    val suggestionOrders =
        assetSourceRepository.checkSuggestionsForAsset(assetId).await()
    // Invalidation runs after the request completes but before any product check, so it also
    // happens when the product list is empty and the call ends in an error.
    cacheInvalidator.invalidate(InvalidateReason.RELATED_PRODUCTS_API)
    try {
        // An empty products list throws IllegalStateException through error. The catch below
        // converts it, and it converts any other IllegalStateException raised in this block the
        // same way.
        val order = suggestionOrders.products.firstOrNull()
            ?: error(message = "Any promo wasn't found!")
        val expiredSubscription = suggestionOrders.expiredSubscription
        // The expired outcomes apply only when the response has an expiredSubscription and the
        // first order fails isSuperPowerState2WithGrace; in every other case the order is saved.
        if (expiredSubscription != null && !order.isSuperPowerState2WithGrace()) {
            return if (order.thankYouPageType == ThankYouPageType.SUPERPOWER_NO_GRACE) {
                SuggestionResult.SuperPowerNoGrace(
                    thankYouPage = expiredSubscription.thankYouPage,
                    expiredProductDisplayName = expiredSubscription.displayName,
                    expiredProductId = expiredSubscription.productId
                )
            } else if (
                expiredSubscription.productId == productIdProvider.getProductId()
                && suggestionOrders.products.firstOrNull { it.productId == SUPER_POWER_PRODUCT }?.contentNotPaid == true
            ) {
                // ExpiredPromo is chosen when the expired product matches the one from
                // productIdProvider and the SUPER_POWER_PRODUCT entry has contentNotPaid set to
                // true. If that entry is absent, the comparison with true is false.
                return SuggestionResult.ExpiredPromo(
                    suggestedOrder = order
                )
            } else {
                SuggestionResult.ExpiredSubscription(
                    displayName = expiredSubscription.displayName,
                    productId = expiredSubscription.productId
                )
            }
        } else {
            // Optional text fields become empty strings, and promoPrice falls back to price when
            // the order has no campaign.
            assetSourceRepository.saveSuggestion(
                suggestedOrder = SuggestedOrderEntity(
                    productId = order.productId,
                    displayName = order.displayName,
                    price = order.price,
                    promoPrice = order.campaign?.price ?: order.price,
                    subline = order.subline.orEmpty(),
                    desc = order.desc.orEmpty(),
                    fullDesc = order.fullDesc.orEmpty(),
                    durationUnit = kotlin.runCatching {
                        // An unknown durationUnit name makes valueOf throw
                        // IllegalArgumentException. runCatching turns that into UNDEFINE, so the
                        // error never reaches the catch below.
                        DurationUnit.valueOf(order.durationUnit)
                    }.getOrDefault(DurationUnit.UNDEFINE),
                    vodStatistics = order.vodStatistics,
                    image = order.image.orEmpty(),
                    thankYouPage = order.thankYouPage
                )
            )
        }
        return SuggestionResult.Saved()
    } catch (exc: IllegalStateException) {
        throw PurchaseError.ProductNotFound(
            message = exc.message
        )
    }
}
