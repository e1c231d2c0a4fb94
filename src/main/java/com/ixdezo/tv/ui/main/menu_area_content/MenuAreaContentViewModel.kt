/*
 * Keeps the menu's remembered positions in step with the menu stack. The repository's stack item
 * flow is mapped into a StateFlow, and each non-empty emission picks the current root area and
 * passes it to the preview holder's selectArea. The holder's item list is then read, and the
 * indexes of its selected entries are written into the last-position holder. Because the list is
 * read right after selectArea, the positions come from whatever the holder exposes after that
 * call. Deep-link start, completion and state go to a delegate built from the use case, and the
 * delegate's scope is cancelled when the view model is cleared.
 */
package com.ixdezo.tv.ui.main.menu_area_content

import analytics2.AnalyticsLogger
import androidx.lifecycle.viewModelScope
import auth.AuthInMemoryStorage
import app.state5.BaseViewModel
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.DeepLinkHandleUseCase
import com.selletix.presentation.tv.core.xml.transferred.ui.main.big_screen.deeplinks.DeepLinkViewModelDelegate
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.side_menu.manager.MenuCommunicationWithDetailManager as SideMenuManager
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.ui.main.home.menu.MenuZapper
import app.content.flow.ContentAreaFlowFactory
import playback.PlaybackViewModelContract
import app.deeplink.model.DeepLinkActionWithParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import loader.LoaderStateHolder
import landing.isLanding
import menuflow.menuStackFlowMapper
import app.menu.MenuStackItem
import app.menu.state.MenuLastPositionHolder
import app.menu.state.MenuPreviewState
import tv.oneplusone.ui.menu.data.MenuStackDataRepositoryImpl
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview
import app.image2.Placeholder
import app.image2.UserRoleChecker

class MenuAreaContentViewModel(
    private val homeLoaderManager: LoaderStateHolder,
    private val menuZapper: MenuZapper,
    private val menuCommunication: SideMenuManager,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory?,
    menuNavigationController: MenuNavigationController,
    analyticsManager: AnalyticsLogger,
    menuStackDataRepository: MenuStackDataRepositoryImpl,
    private val menuDataHolder: MenuPreviewState,
    private val menuLastPositionHolder: MenuLastPositionHolder,
    deepLinkUseCase: DeepLinkHandleUseCase,
) : BaseViewModel(
    userTypeProvider, authInMemoryStorage, userTypeResourcesProvider,
    contentAreaFlowFactory, menuNavigationController
), PlaybackViewModelContract {

    /**
     * The delegate owns its own coroutine scope. That scope is not viewModelScope, so onCleared
     * cancels it by hand.
     */
    private val deepLinks = DeepLinkViewModelDelegate(deepLinkUseCase)

    private val menuStackTableFlow = menuStackDataRepository.menuStackItems
    /**
     * WhileSubscribed(5000) runs the upstream only while something collects it, and keeps it
     * running 5 seconds after the last collector leaves. The collector started in init keeps it
     * active for the view model's lifetime. The initial value is an empty list.
     */
    private val menuStackState = menuStackFlowMapper(menuStackTableFlow)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    init {
        // The outer coroutine only registers the collector. launchIn starts a separate coroutine
        // in viewModelScope itself, so collection runs on that scope's dispatcher rather than on
        // Dispatchers.Default.
        viewModelScope.launch(Dispatchers.Default) {
            menuStackState.onEach {
                // The initial empty value and any later empty stack are skipped, so the stored
                // positions keep their previous values.
                if (it.isNotEmpty()) selectMenuPosition(it)
            }.launchIn(viewModelScope)
        }
    }

    override fun startDeepLinkFlow() = deepLinks.startDeepLinkFlow()

    override fun completeDeepLinkFlow(action: DeepLinkActionWithParams) = deepLinks.completeDeepLinkFlow(action)

    override fun getDeepLinkState() = deepLinks.deepLinkState

    private fun selectMenuPosition(stackItems: List<MenuStackItem>) {
        val menuAreaId = if (stackItems.isEmpty()) {
            ""
        } else {
            val firstItem = stackItems[0]
            // If the first item is a root (null parent), its area is used. Otherwise the last root
            // in the stack is used. For example, [C(parent X), X(root), Y(root)] selects Y.
            val currentAreaId = if (firstItem.parentMenuAreaId == null) {
                firstItem.menuAreaId
            } else stackItems.last { it.parentMenuAreaId == null }.menuAreaId
            currentAreaId
        }
        menuDataHolder.selectArea(menuAreaId)
        val menuItems = menuDataHolder.readOnlyFlow.value
        // The top index counts only non-MenuPreview entries, and the bottom index counts only
        // MenuPreview entries. An index of -1 means nothing was found. For example, [T1, T2
        // selected, P1, P2] gives (1, -1).
        val positionPair = if (!menuItems.isNullOrEmpty()) {
            val typeMenuItems = menuItems.filterNot { it is MenuItemPreview.MenuPreview }
            val menuPreviewItems =
                menuItems.filterIsInstance<MenuItemPreview.MenuPreview>()
            var lastTopPosition = typeMenuItems.indexOfFirst { it.isSelected }
            var lastBottomPosition = menuPreviewItems.indexOfFirst { it.isSelected }

            // Nothing selected yet: fall back to the landing area
            if (lastTopPosition == -1 && lastBottomPosition == -1) {
                // If no preview is a landing area either, the bottom index stays -1. For example,
                // [T1, P1, P2 landing] with nothing selected gives (-1, 1).
                lastBottomPosition =
                    menuPreviewItems.indexOfFirst { it.contentArea.isLanding() }
            }
            Pair(lastTopPosition, lastBottomPosition)
        } else Pair(-1, -1)
        menuLastPositionHolder.lastTopPosition = positionPair.first
        menuLastPositionHolder.lastBottomPosition = positionPair.second
    }

    override fun onCleared() {
        super.onCleared()
        deepLinks.scope.cancel()
    }
}
