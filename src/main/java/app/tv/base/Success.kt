/*
 * Package screen state once loaded: its title, tabs, product sections, the selected section type,
 * and flags for extra offers and an ongoing tariff fetch.
 */
package app.tv.base

import app.tabs.model.TabsUi
import com.selletix.presentation.tv.packages.core.subscription.payment.model.ProductSectionTypeUi
import payment.ui.ProductSectionProvider as BaseProductSectionUi

data class Success(
    val title: String,
    val tabs: TabsUi,
    val sections: List<BaseProductSectionUi>,
    val selectedSection: ProductSectionTypeUi,
    val hasAdditionalOffers: Boolean,
    val isFetchingTariff: Boolean
) : PackageState()
