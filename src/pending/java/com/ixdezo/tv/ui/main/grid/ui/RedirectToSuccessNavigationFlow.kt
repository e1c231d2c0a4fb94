/*
 * Sends the user on after a content area is chosen. PeltaVio areas are logged, added to the menu
 * stack and opened in their own screen with the area id and title. Any other area first copies the
 * image helper's primary and secondary images into the view model. It then starts an auto-play
 * operation with a content-area menu preview built from the area and its id.
 */
package com.ixdezo.tv.ui.main.grid.ui

import com.selletix.presentation.tv.core.xml.transferred.ui.live.peltavio.PeltaVioNavigationData
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview

suspend fun AbstractHomeGridFragment<*>.redirectToSuccessNavigationFlow(
    contentArea: ContentArea,
    contentAreaId: String,
    contentAreaTitle: String
) {
    if (contentArea.isPeltaVio) {
        logPeltaVio(contentArea, contentAreaId)
        viewModel.addPeltaVioToMenuStack(contentArea)
        val peltaVioData = PeltaVioNavigationData(
            contentArea.areaId,
            contentAreaTitle,
            false
        )
        (fragmentComponent.homeContentNavigation as HomeContentNavigation).navigateToPeltaVioFragmentScreen(peltaVioData)
    } else {
        val gridViewModel = viewModel
        val imageHelper = gridViewModel.imageHelper
        gridViewModel.savedPrimaryImage = imageHelper.primaryImage
        gridViewModel.savedSecondaryImage = imageHelper.secondaryImage
        viewModel.startAutoPlayOperation(
            MenuItemPreview.MenuPreview.ContentAreaMenuPreview(
                contentArea,
                false,
                "",
                false,
                contentAreaId
            )
        )
    }
}
