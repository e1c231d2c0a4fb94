package com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu

import app.auth2.AuthRepository
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.side_menu.manager.SideMenuManager
import config.AppConfig
import landing.isLanding
import io.reactivex.internal.observers.ConsumerSingleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import landing.LandingPageState
import loader.LoaderStateHolder
import menuarea.MenuAreaContentAction
import app.menu.state.MenuPreviewState
import app.image2.UserRoleChecker
import scroll.ScrollControllerFactory
import tv.oneplusone.ui.menu.data.MenuStackDataRepositoryImpl
import tv.oneplusone.ui.menu.ui.model.OpenMenuItemEvent

class MenuNavigationController(
    private val menuData: MenuStackDataRepositoryImpl,
    private val homeRouter: HomeRouterContract,
    private val landingPageState: LandingPageState,
    private val mainNavigator: LoaderStateHolder,
    private val menuState: MenuPreviewState,
    private val eventHandler: UserRoleChecker,
    private val parentalControl: ScrollControllerFactory,
    private val analytics: AuthRepository,
    private val appConfig: AppConfig,
    private val contentNavigator: LoaderStateHolder,
    private val sideMenuManager: SideMenuManager
) {
    /**
     * Kept only for the cancel in openMenuItem; a new item request cancels the previous item load
     * so only the latest one runs.
     */
    private var pendingObserver: ConsumerSingleObserver<*>? = null
    /**
     * SupervisorJob keeps one failed load from cancelling the other launched loads in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var job: Job? = null

    /**
     * Opens the item directly when the area is already in the current menu; otherwise the area is
     * loaded by id off the main thread.
     */
    fun navigateToArea(areaId: String) {
        menuState.currentMenuItems
            .firstOrNull { it.area.areaId == areaId }
            ?.let { menuItem ->
                openMenuItem(OpenMenuItemEvent.OpenSideMenuItem(menuItem, false))
                // Returns from navigateToArea itself, so the fallback load below is skipped when
                // the item is found.
                return
            }

        scope.launch(Dispatchers.IO) {
            getContentAreaAndLoadFragment(areaId)
        }
    }

    fun openMenuItem(event: OpenMenuItemEvent) {
        // Cancels any earlier openMenuItem load so a quick series of selections only completes the
        // last one.
        job?.cancel()
        job = scope.launch(Dispatchers.IO) {
            loadMenuAreaFragmentWithPinCheck(event)
        }
    }

    suspend fun addItemToStack(event: OpenMenuItemEvent) {
        withContext(Dispatchers.IO) {
            addItemToStackWorker(event)
        }
    }

    fun loadMenuAreaFragment(event: OpenMenuItemEvent, action: (() -> Unit)? = null) {
        scope.launch(Dispatchers.IO) {
            loadMenuAreaFragmentWorker(event, action)
        }
    }

    fun openDefaultMenuItem(action: MenuAreaContentAction? = null, toLanding: Boolean = false) {
        if (toLanding) {
            scope.launch(Dispatchers.IO) {
                toLandingPage()
            }
            // Set on the calling thread right after launching, so it can be true before
            // toLandingPage has run.
            landingPageState.openedFromMenuItem = true
        }
        // Does nothing when no current menu item is a landing area.
        menuState.currentMenuItems.find { it.area.isLanding() }?.let { menuItem ->
            loadMenuAreaFragment(OpenMenuItemEvent.OpenSideMenuItem(menuItem, true), action)
        }
    }
}
