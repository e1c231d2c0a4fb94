/*
 * Carries everything one content-groups screen state needs in a single immutable holder.
 */
package grid.preview

import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.PromotionBannerRowPreview

/**
 * items and the three preview fields may be null, while extras defaults to an empty map when not
 * given.
 */
class ContentGroupsState(
    val contentGroups: List<Any>,
    val promotionBanner: PromotionBannerRowPreview?,
    val isVisible: Boolean,
    val items: List<Any>?,
    val filtersPreview: HorizontalMenuRowPreview.HorizontalMenuFiltersPreview?,
    val isFilterEnabled: Boolean,
    val areasPreview: HorizontalMenuRowPreview.HorizontalMenuAreasPreview?,
    val extras: Map<String, Any> = mapOf()
)
