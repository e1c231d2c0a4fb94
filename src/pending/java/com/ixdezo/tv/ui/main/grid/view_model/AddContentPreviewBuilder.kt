/*
 * Builds the top rows of the grid from a content groups state, in a fixed order: an optional promo
 * zone row, then one horizontal menu row chosen by page type, then an optional promotion banner
 * row. It saves the state on the model and publishes the rows to topRows. It then clears the
 * content rows map and emits the state's groups paired with false on contentGroupsFlow.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import app.home.background.BackgroundType
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.PromoZonePreview
import com.ixdezo.android.domain.model.content.LandingPageStatus
import grid.preview.ContentGroupsState

class AddContentPreviewBuilder(
    private val model: GridViewModel,
    private val contentGroupsState: ContentGroupsState,
) {

    fun run() {
        val viewModelData = model.gridData
        val promozoneManager = model.promozoneManager
        val state = contentGroupsState
        // The state is saved first, so it is recorded even when no row results.
        model.lastContentGroupsState = state

        val rowPreviews = mutableListOf<GridBaseRowPreview<*>>()

        val isPromoZoneExists = state.isVisible
        val promotionBanner = state.promotionBanner
        val desktopBanner = state.filtersPreview
        val mobileBanner = state.areasPreview
        val contentGroups = state.items

        // A hidden promo zone or a null or empty group list resets the home background to a
        // default BackgroundType and adds no promo row. Otherwise the manager gets the groups and
        // the content area first, and the count, title and position are read only after those
        // calls.
        if (!isPromoZoneExists || contentGroups.isNullOrEmpty()) {
            model.homeBackgroundHelper.setHomeBackgroundType(BackgroundType())
        } else {
            promozoneManager.setItems(contentGroups)
            promozoneManager.contentArea = viewModelData.contentArea
            val itemsCount = promozoneManager.items.size
            val title = promozoneManager.state.value.title
            val position = promozoneManager.state.value.position
            val items = listOf(
                PromoZonePreview(itemsCount, position, title)
            )
            rowPreviews.add(GridBaseRowPreview.PromoZoneRowPreview(items))
        }

        val contentArea = viewModelData.contentArea
        // Landing pages show the areas menu, other pages show the filters menu
        val topRowPreview = if (contentArea?.landingPage == LandingPageStatus.LANDING) {
            // An empty menu gives no top row on either page type. The row then simply is not added
            // below.
            if (mobileBanner.items.isNotEmpty()) {
                GridBaseRowPreview.HorizontalMenuRowPreview(listOf(mobileBanner))
            } else {
                null
            }
        } else {
            if (desktopBanner.items.isNotEmpty()) {
                GridBaseRowPreview.HorizontalMenuRowPreview(listOf(desktopBanner))
            } else {
                null
            }
        }

        topRowPreview?.let { rowPreviews.add(it) }

        // The banner row is added only when the banner has items.
        val promotionBannerPreview = if (promotionBanner.items.isNotEmpty()) {
            GridBaseRowPreview.PromotionBannersRowPreview(listOf(promotionBanner))
        } else {
            null
        }

        promotionBannerPreview?.let { rowPreviews.add(it) }

        // toList hands the model a separate list from the mutable builder used above.
        model.topRows = rowPreviews.toList()

        // The map is emptied before the new groups are emitted.
        model.contentRowsMap.value = emptyMap()
        model.contentGroupsFlow.value = state.groups to false
    }

}
