/*
 * Holds an asset id, tier criteria and optional target quality for an upsell.
 */
package app.tv.dispatch

import com.selletix.presentation.tv.payment.api.tiers.TierUpsellCriteriaUi

data class Upsell(val assetId: String,val criteria: TierUpsellCriteriaUi, val targetQuality: String?): UpsellTarget {
}
