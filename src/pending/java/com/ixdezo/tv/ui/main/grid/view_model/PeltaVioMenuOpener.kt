/*
 * Opens the menu for a content area by wrapping the area in a menu preview and pushing an open
 * event for it onto the model's menu stack.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import com.ixdezo.android.domain.model.content.ContentArea
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview
import tv.oneplusone.ui.menu.ui.model.OpenMenuItemEvent

class PeltaVioMenuOpener(
    private val area: ContentArea,
    private val model: GridViewModel,
) {

    suspend fun run() {
        // The preview is playable and has its first row highlighted, with an empty entity id and
        // info string.
        val preview = MenuItemPreview.MenuPreview.ContentAreaMenuPreview(
            contentArea = area,
            isPlayable = true,
            entityId = "",
            isFirstRowHighlighted = true,
            additionalInfoString = "",
        )
        model.menuStack.push(OpenMenuItemEvent.OpenContentAreaMenuItem(preview))
    }

}
