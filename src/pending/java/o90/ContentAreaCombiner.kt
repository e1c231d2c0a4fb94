/*
 * Combines six upstream values into one ContentGroupsState. It drops content groups whose
 * collection is empty, keeping the remaining keys in input order. It wraps the promotions in a new
 * banner row preview. The subscriptions, filters preview, pin code status and menu areas preview
 * pass through unchanged.
 */
package o90

import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.PromotionBannerRowPreview
import com.brimetec.domain.model.ContentAreaConfig

import grid.preview.ContentGroupsState

class ContentAreaCombiner(
    val owner: BaseDialogFragment,
    val contentAreaConfig: ContentAreaConfig
) : (
    List<*>,
    Map<*, *>,
    List<*>,
    HorizontalMenuRowPreview.HorizontalMenuFiltersPreview,
    Boolean,
    HorizontalMenuRowPreview.HorizontalMenuAreasPreview
) -> ContentGroupsState {

    override fun invoke(
        promotions: List<*>,
        contentGroups: Map<*, *>,
        subscriptions: List<*>,
        filtersPreview: HorizontalMenuRowPreview.HorizontalMenuFiltersPreview,
        pinCodeStatus: Boolean,
        menuAreasPreview: HorizontalMenuRowPreview.HorizontalMenuAreasPreview
    ): ContentGroupsState {
        // Only groups that actually contain items are shown.
        val nonEmptyGroups = LinkedHashMap<Any?, Any?>()
        // Each value must be a Collection, or the cast throws. For example, {A:[1], B:[], C:[2,3]}
        // yields groups [A, C]. LinkedHashMap keeps the input's iteration order.
        for ((key, value) in contentGroups) {
            if (!(value as Collection<*>).isEmpty()) {
                nonEmptyGroups[key] = value
            }
        }
        // Only the keys go on to the state; the group contents are not passed.
        val groups = nonEmptyGroups.keys.toMutableList()
        val promotionsEnabled = contentAreaConfig.isPromotionsEnabled
        val promotionBannerRowPreview = PromotionBannerRowPreview()
        promotionBannerRowPreview.items = promotions
        // The banner's own flag is set to false here. The config value is passed separately as
        // promotionsEnabled.
        promotionBannerRowPreview.enabled = false
        // Arguments are positional, so their order must match the ContentGroupsState constructor's
        // parameter order.
        return ContentGroupsState(
            groups,
            promotionBannerRowPreview,
            promotionsEnabled,
            subscriptions,
            filtersPreview,
            pinCodeStatus,
            menuAreasPreview
        )
    }
}
