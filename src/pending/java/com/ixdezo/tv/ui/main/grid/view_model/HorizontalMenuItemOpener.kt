/*
 * Opens a horizontal menu item by pushing an open event that wraps the given preview onto the
 * model's menu stack.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import tv.oneplusone.ui.menu.ui.model.MenuItemPreview
import tv.oneplusone.ui.menu.ui.model.OpenMenuItemEvent

class HorizontalMenuItemOpener(
    private val model: GridViewModel,
    private val preview: MenuItemPreview,
) {

    suspend fun run() {
        model.menuStack.push(OpenMenuItemEvent.OpenHorizontalMenuItem(preview))
    }

}
