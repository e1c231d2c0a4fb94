/*
 * Extends BaseViewModel with the dependencies it is given and, when cleared, empties the
 * PeltaVioStateHolder passed to it.
 */
package com.selletix.presentation.tv.playback.ui.live.peltavio

import auth.AuthInMemoryStorage
import app.state5.BaseViewModel
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import app.content.flow.ContentAreaFlowFactory
import timber.log.Timber
import ui.tv.peltavio.PeltaVioStateHolder
import app.image2.UserRoleChecker
import usertype.UserTypeResourcesProvider

class PeltaVioViewModel(
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    val eventsPagingHolder: PeltaVioStateHolder
) : BaseViewModel(userTypeProvider, authInMemoryStorage, userTypeResourcesProvider, contentAreaFlowFactory, menuNavigationController) {

    override fun onCleared() {
        super.onCleared()
        val logger = Timber.Forest
        // Timber's tag applies only to the next log call on this thread, which is the debug line
        // below.
        logger.tag("PeltaVioInfo")
        logger.d("Main: holder cleared")
        val eventPagingHolder = eventsPagingHolder
        // Resets the holder's state and empties its per-content-group items, loaded items and
        // per-tab scrolled state, so the next user of this same holder instance does not see this
        // screen's pages.
        eventPagingHolder.setState(null)
        eventPagingHolder.cgIdToLoadedItems.clear()
        eventPagingHolder.loadedItems.clear()
        eventPagingHolder.tabToScrolledState.clear()
    }
}
