/*
 * Publishes side menu events to observers through a StateFlow, one coroutine per event in
 * viewModelScope. The role, auth, placeholder, content-area and navigation dependencies go to
 * BaseViewModel.
 */
package com.ixdezo.tv.ui.main.browser.menu.side_menu

import androidx.lifecycle.viewModelScope
import app.menu.state.MenuLastPositionHolder
import app.menu.state.MenuPreviewState
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.content.flow.ContentAreaFlowFactory
import app.state5.BaseViewModel
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.model.menu.MenuEvent
import com.ixdezo.tv.model.menu.SideMenuActionEvent
import auth.AuthInMemoryStorage
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import qr.ReloadGalleryFragmentManager

class SideMenuViewModel(
    private val reloadGalleryFragmentManager: ReloadGalleryFragmentManager,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaProvider: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController,
    val menuLastPositionHolder: MenuLastPositionHolder,
    val menuDataHolder: MenuPreviewState
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaProvider,
    menuNavigationController
) {
    /**
     * Seeded with EmptyMenuEvent so new collectors get a value at once. Only the latest event is
     * kept, so a slow collector may miss some.
     */
    val actionEvents = MutableStateFlow(SideMenuActionEvent(MenuEvent.EmptyMenuEvent))
    val actionEventsLiveData = actionEvents.asStateFlow()

    /**
     * The event is sent from a new coroutine, so this returns before it is published.
     */
    fun onMenuEvent(menuEvent: MenuEvent, coroutineContext: CoroutineContext = kotlin.coroutines.EmptyCoroutineContext) {
        viewModelScope.launch(coroutineContext) {
            actionEvents.emit(SideMenuActionEvent(menuEvent))
        }
    }

    /**
     * Runs the emit on Dispatchers.Main.
     */
    fun onLoadMenuArea(area: MenuEvent.ClickEvents.LoadMenuArea) {
        onMenuEvent(area, Dispatchers.Main)
    }
}
