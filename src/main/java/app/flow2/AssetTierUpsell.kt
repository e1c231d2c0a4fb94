package app.flow2

import com.selletix.presentation.tv.core.api.navigation.Presentation
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.payment.api.tiers.TierUpsellCriteriaUi

/**
 * Hash folds assetData, a constant false, criteria, then targetQuality; a null targetQuality
 * contributes 0.
 */
data class AssetTierUpsell(
    val assetData: AssetData,
    val criteria: TierUpsellCriteriaUi,
    val targetQuality: String?,
) : PresentationRoute {

    // Opens the tier upsell's product list in the flow's container, as TierUpsell does.
    override fun presentation(): Presentation = Presentation.Content

    // addToBackStack всегда false, но входит в хеш и строковое представление
    override fun hashCode(): Int =
        ((assetData.hashCode() * 31 + false.hashCode()) * 31 + criteria.hashCode()) * 31 +
            (targetQuality?.hashCode() ?: 0)

    /**
     * Always prints addToBackStack=false between assetData and criteria.
     */
    override fun toString(): String =
        "AssetTierUpsell(assetData=$assetData, addToBackStack=false, criteria=$criteria, targetQuality=$targetQuality)"
}
