/*
 * Collects the background image of each menu item in the areas preview and passes them to the
 * device environment's image-caching queue in one call.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import grid.preview.ContentGroupsState

class MenuAndFiltersImageCacher(
    private val model: GridViewModel,
    private val contentGroupsState: ContentGroupsState,
) {

    fun run() {
        // A null areas preview gives an empty list, so the queue call still happens.
        model.deviceEnvironment.enqueueImageCaching(
            ArrayList(contentGroupsState.areasPreview?.menuItems.orEmpty().map { horizontalMenuPreview ->
                horizontalMenuPreview.menuItemInfo.bgImage
            }),
        )
    }

}
