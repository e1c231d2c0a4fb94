/*
 * Fetches the suggestions related to one asset and turns the response into a navigation node.
 * After the repository call finishes, a cache invalidation event is sent. The first product is
 * then checked against any expired subscription in the response. An expired subscription, unless
 * the first product is in its grace state, yields one of three expiry nodes. Otherwise the first
 * product is saved as the suggestion and a LeafNode is returned.
 */
package com.selletix.presentation.tv.packages.core.subscription.purchase

import com.ixdezo.android.domain.cache.invalidation.InvalidateReason
import com.ixdezo.android.domain.exception.PurchaseError
import com.ixdezo.android.domain.model.menu.service.DurationUnit
import com.ixdezo.android.domain.model.menu.service.ThankYouPageType
import kotlinx.coroutines.rx2.await
import app.node.FamilyPackageNotPaid
import app.node.LeafNode
import app.node.PackageExpired
import app.node.SuperPowerExpired
import app.node.Node as NavigationEffect
import com.ixdezo.android.domain.model.menu.service.PurchaseResolverData.Suggestion

suspend fun checkSuggestionForCurrentAssetId(
    handler: SubscriptionOrderHandler,
    assetId: String
): NavigationEffect {
    val currentAssetId = assetId

    val relatedProductsResponse = handler.assetSourceRepository
        .checkSuggestionsForAsset(currentAssetId)
        .await()

    // This runs only after await returns, so a failed fetch sends no event, but it still runs when
    // the product list later turns out to be empty.
    handler.cacheInvalidator.emitEvent(InvalidateReason.RELATED_PRODUCTS_API)
    try {
        // An empty list throws IllegalStateException through error(). The catch below turns it
        // into ProductNotFound carrying this message.
        val activeProduct = relatedProductsResponse.products.firstOrNull() ?: error("Any promo wasn't found!")
        val expiredSubscription = relatedProductsResponse.getExpiredSubscription()
        if (expiredSubscription != null && !activeProduct.isSuperPowerState2WithGrace) {
            // Product id of the family package
            val familyPackage = relatedProductsResponse.products.firstOrNull {
                it.productId == "61278495e1540ac891dccb4e"
            }
            // The order of the branches matters: a SUPERPOWER_NO_GRACE page on the first product
            // wins even when the family package case would also match.
            return if (activeProduct.thankYouPageType == ThankYouPageType.SUPERPOWER_NO_GRACE) {
                SuperPowerExpired(expiredSubscription.displayName, expiredSubscription.productId, expiredSubscription.thankYouPage)
            } else if(expiredSubscription.productId == handler.logger.getFamilyPackageId() && familyPackage != null && familyPackage.contentNotPaid)
                FamilyPackageNotPaid(activeProduct)
            else PackageExpired(expiredSubscription.displayName, expiredSubscription.productId)
        }

        handler.assetSourceRepository.saveSuggestion(Suggestion(activeProduct.productId, activeProduct.isPromo))
        return LeafNode()
    } catch (e: IllegalStateException) {
        // A null message becomes "", so ProductNotFound always gets a string.
        throw PurchaseError.ProductNotFound(e.message.orEmpty())
    }
}
