/*
 * Sets the menu item's background image, unless the image store already holds that URL as a plain
 * or a cropped image.
 */
package com.ixdezo.tv.ui.main.grid.view_model

import app.home.background.ImageType
import app.home.background.ImageTypeCropped
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuPreview

internal suspend fun setBackground(gridViewModel: GridViewModel, item: HorizontalMenuPreview, shouldDelay: Boolean) {
    val background = item.backgroundImage().url
    // check if the same
    val backgroundState = gridViewModel.backgroundHelper.imageStore.state.value
    // Both image kinds are compared, so a cropped image with the same URL also counts as already
    // shown.
    if ((backgroundState as? ImageType)?.url == background ||
        (backgroundState as? ImageTypeCropped)?.url == background
    ) {
        return
    } else {
        // This optional 300 ms pause through the background helper comes before the new image is
        // set.
        if (shouldDelay) {
            gridViewModel.backgroundHelper.delayBackground(300L)
        }
        gridViewModel.backgroundHelper.setImage(ImageType(item.backgroundImage().url))
    }
}
