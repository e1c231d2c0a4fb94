/*
 * Carries an upsell's asset, criteria and optional target quality. Unlike the other asset-bearing
 * states here, the asset is required.
 */
package app.flow2

import com.selletix.presentation.tv.core.api.navigation.Presentation
import com.selletix.presentation.tv.packages.api.model.AssetData
import com.selletix.presentation.tv.payment.api.tiers.TierUpsellCriteriaUi

/**
 * Экран апселла.
 * @param criteria Данные для построения экрана.
 */
data class TierUpsell(
    val asset: AssetData,
    val criteria: TierUpsellCriteriaUi,
    val targetQuality: String?
): PresentationState {
    /**
     * Presentation stays Content for any criteria.
     */
    override val presentation: Presentation
        get() = Presentation.Content
}
