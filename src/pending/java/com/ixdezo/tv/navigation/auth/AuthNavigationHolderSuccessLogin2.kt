/*
 * Reloads the menu and pin state, then reselects the previously selected preview area.
 */
package com.ixdezo.tv.navigation.auth

import tv.oneplusone.ui.menu.ui.model.MenuItemPreview

internal suspend fun AuthNavigationHolder.selectPreviewArea() {
    // Read before the reload; null when nothing is selected, which skips reselection.
    val previewArea: MenuItemPreview? = navigationFlow.menuState.readOnlyFlow.value.firstOrNull {
        it.selected
    }
    homeMenuController.loadMenuAndSetPinState()
    previewArea?.let {
        navigationFlow.selectArea(it.area.areaId)
    }
}
