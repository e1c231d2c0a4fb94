/*
 * Builds the grid for security mode. It saves the state, sets the home background to security
 * mode, picks the child or regular content group id from the config, and fetches that group's
 * rows. With no id or no rows it clears the config and falls back to loadData. Otherwise it builds
 * a security-mode row, an optional promotion banner row and content rows from the state's extras,
 * then prepares a copy of the grid state with them, publishes it and ends loading.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import app.home.background.SecurityMode
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.GridBaseRowPreview
import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.SecurityModeAdapterItem
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import kotlinx.coroutines.flow.update
import grid.preview.ContentGroupsState

class SecurityModeContentBuilder(
    private val model: GridViewModel,
    private val contentGroupsState: ContentGroupsState,
) {

    suspend fun run() {
        val state = contentGroupsState
        model.lastContentGroupsState = state

        val rowPreviews = mutableListOf<GridBaseRowPreview<*>>()

        model.homeBackgroundHelper.setHomeBackgroundType(SecurityMode())

        // A null config gives a null id on both branches, which leads to the fallback below.
        val contentGroupId = if (model.profileManager.isChildProfile()) {
            model.securityModeConfig?.childContentGroupId
        } else {
            model.securityModeConfig?.contentGroupId
        }

        // Without a configured group the security mode is dropped and regular content is loaded
        if (contentGroupId == null) {
            model.securityModeConfig = null
            model.loadData()
            return
        }

        // An empty result is handled like a missing id: the config is cleared, regular loading
        // runs, and the method returns before the grid state changes.
        val rows = model.getSecurityModeRows(contentGroupId)
        if (rows.isEmpty()) {
            model.securityModeConfig = null
            model.loadData()
            return
        }

        val securityModePreview = GridBaseRowPreview.SecurityModeRow<WidgetPreview>(
            listOf(
                SecurityModeAdapterItem(spanCount = 2, listAssets = rows),
            ),
        )
        model.securityModeRow = securityModePreview
        rowPreviews.add(securityModePreview)

        if (state.promotionBanner.items.isNotEmpty()) {
            val promotionBannerAdapterItem = GridBaseRowPreview.PromotionBannersRowPreview(
                listOf(state.promotionBanner),
            )
            rowPreviews.add(promotionBannerAdapterItem)
        }

        rowPreviews.addAll(model.buildContentRows(state.extras, true))

        val newGridState = model.gridState.value.copy(
            rows = rowPreviews,
        )
        newGridState.prepare()
        model.mutableGridState.update { newGridState }
        model.updateLoading(false)
    }

}
