/*
 * Turns menu selections and area ids into home-screen navigation, and keeps the stack of opened
 * menu items and the loader state in step. Requests come in by area id, as a menu event, or as the
 * default landing item. Events first pass a PIN gate for pin-protected areas, or go to login when
 * the user is not authorized. Then loadMenuAreaFragment sets the loader, updates the menu stack,
 * builds an OpenContentAreaAction with analytics data and hands it to the home router. All work
 * runs in one scope, and job holds the latest navigation coroutine so openMenuItem can cancel it
 * before starting another.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu

import app.presentation.isSearch
import app.presentation.isPromoCode
import com.lordeLio.network.handle_api.NetworkResult
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.NavigationTypeLocation
import com.selletix.presentation.tv.core.xml.transferred.analytics.model.AnalyticsNavigationInfoModel
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.LoginNavigatorType
import com.selletix.presentation.tv.core.xml.transferred.navigation.restore.RestoreIntent
import com.selletix.presentation.tv.core.xml.transferred.util.coroutines.runWithContextIO
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.ixdezo.android.domain.model.content.ContentArea
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.state3.OpenContentAreaAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import app.tv.support.AppHelpers
import dispatch.AlternateUriSource
import dispatch.DefaultUriSource
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview
import tv.oneplusone.ui.menu.ui.model.OpenMenuItemEvent
import app.auth2.AuthRepository
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.side_menu.manager.MenuCommunicationWithDetailManager as SideMenuManager
import config.AppConfig
import landing.isLanding
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import landing.LandingPageState
import loader.LoaderStateHolder
import menuarea.MenuAreaContentAction
import app.menu.state.MenuPreviewState
import app.image2.UserRoleChecker
import app.pincode.PinCodeCheckUseCase as ScrollControllerFactory
import tv.oneplusone.ui.menu.data.MenuStackDataRepositoryImpl

class MenuNavigationController(
    private val menuData: MenuStackDataRepositoryImpl,
    private val homeRouter: HomeRouterContract,
    private val landingPageState: LandingPageState,
    private val mainNavigator: LoaderStateHolder,
    private val menuState: MenuPreviewState,
    val eventHandler: UserRoleChecker,
    private val parentalControl: ScrollControllerFactory,
    private val authStorage: AuthRepository,
    private val appConfig: AppConfig,
    private val contentNavigator: LoaderStateHolder,
    val sideMenuManager: SideMenuManager
) {
    /**
     * Rx subscription for the latest PIN status request; it is disposed before a new request
     * starts, so only the newest result reaches handlePinCodeStatus.
     */
    private var pendingObserver: Disposable? = null
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings; launches run on the main
     * thread unless given another dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Set by loadMenuAreaFragmentWithPinCheck and then overwritten by loadMenuAreaFragment when
     * the check falls through to loading, so a later cancel reaches the load that is running.
     */
    private var job: Job? = null

    /**
     * Prefers an item already in the preview list, matched on areaId; only when none matches is
     * the area fetched through appConfig.
     */
    fun navigateToArea(areaId: String) {
        menuState.readOnlyFlow.value
            .firstOrNull { it.contentArea.areaId == areaId }
            ?.let { menuItem ->
                openMenuItem(OpenMenuItemEvent.OpenSideMenuItem(menuItem, false))
                // Non-local return out of navigateToArea through the inline let, so the fetch
                // below is skipped.
                return
            }

        // getContentAreaAndLoadFragment launches its own coroutine in scope, so this coroutine
        // only starts that one.
        scope.launch(Dispatchers.IO) {
            getContentAreaAndLoadFragment(areaId)
        }
    }

    /**
     * Cancelling first means a quick second selection stops a load that is still running before
     * the new PIN check begins.
     */
    fun openMenuItem(event: OpenMenuItemEvent) {
        job?.cancel()
        loadMenuAreaFragmentWithPinCheck(event)
    }

    /**
     * When toLanding is set, the stack is cleared and the landing is marked as opened from the
     * menu. The item whose area is the landing then opens with the flag true, and action runs as
     * onComplete after the router call. With no landing item in the list, nothing opens.
     */
    fun openDefaultMenuItem(action: MenuAreaContentAction? = null, toLanding: Boolean = false) {
        if (toLanding) {
            scope.launch(Dispatchers.IO) {
                toLandingPage()
            }
            landingPageState.openedFromMenuItem = true
        }
        menuState.readOnlyFlow.value.find { it.contentArea.isLanding() }?.let { menuItem ->
            loadMenuAreaFragment(OpenMenuItemEvent.OpenSideMenuItem(menuItem, true), action)
        }
    }

    /**
     * Events with an empty areaId are not pushed, so every stack entry has an area id.
     */
    suspend fun addItemToStack(event: OpenMenuItemEvent) {
        if (event.menuItemView.contentArea.areaId.isNotEmpty()) menuData.addMenuItemToStack(event)
    }

    /**
     * Every value that reaches the wrapper is returned as Success, so the check in
     * getContentAreaAndLoadFragment passes whenever this call returns.
     */
    private suspend fun getContentAreaInfo(areaId: String) =
        runWithContextIO { NetworkResult.Success(appConfig.getContentArea(areaId).await().getOrThrow()) }

    private fun getContentAreaAndLoadFragment(areaId: String) {
        scope.launch {
            val contentArea = getContentAreaInfo(areaId)
            if (contentArea is NetworkResult.Success) {
                // The fetched area is wrapped as a side-menu preview and sent through
                // openMenuItem, so it gets the same PIN check as an item the user picked.
                val preview = MenuItemPreview.MenuPreview.ContentAreaMenuPreview(contentArea.data as ContentArea, false, "")
                openMenuItem(OpenMenuItemEvent.OpenSideMenuItem(preview, false))
            }
        }
    }

    /**
     * Runs on the main thread in scope. It sets the loader, then clears or pushes the stack, then
     * routes, and it always ends with FinishLoading and the optional onComplete.
     */
    fun loadMenuAreaFragment(
        event: OpenMenuItemEvent,
        onComplete: (() -> Any)? = null
    ) {
        job = scope.launch {
            // A search area shown with an icon gets no loading spinner; every other area shows
            // Loading until routing is done.
            if (event.menuItemView is MenuItemPreview.ContentAreaWithIconPreview
                && event.menuItemView.contentArea.isSearch
            ) {
                contentNavigator.setState(LoaderState.FinishLoading)
            } else {
                contentNavigator.setState(LoaderState.Loading)
            }
            // Clearing before the push leaves the new item as the only entry in the stack.
            if (event.clearBackStack) menuData.clearMenuStack()
            addItemToStack(event)
            withContext(Dispatchers.Main) {
                // Side-menu events map to AlternateUriSource, and the other two event kinds map to
                // DefaultUriSource, which selects the promo-code branch below.
                // needRequestContentAreaInfo is true unless a ContentAreaMenuPreview says
                // otherwise. Chip events report the area uuid to analytics instead of areaId.
                val action = OpenContentAreaAction(
                    areaTv = event.menuItemView.contentArea,
                    fragmentTransaction = when (event) {
                        is OpenMenuItemEvent.OpenSideMenuItem -> AlternateUriSource.INSTANCE
                        is OpenMenuItemEvent.OpenHorizontalMenuItem -> DefaultUriSource.INSTANCE
                        is OpenMenuItemEvent.OpenContentAreaMenuItem -> DefaultUriSource.INSTANCE
                    },
                    clearBackStack = event.clearBackStack,
                    needRequestContentAreaInfo = (event.menuItemView as? MenuItemPreview.MenuPreview.ContentAreaMenuPreview)?.needRequestContentAreaInfo
                        ?: true,
                    navigationInfoModel = AnalyticsNavigationInfoModel(
                        navigationTypeLocation = when (event) {
                            is OpenMenuItemEvent.OpenHorizontalMenuItem -> NavigationTypeLocation.NAVIGATOR
                            is OpenMenuItemEvent.OpenSideMenuItem -> NavigationTypeLocation.MENU
                            is OpenMenuItemEvent.OpenContentAreaMenuItem -> NavigationTypeLocation.CHIPS
                            else -> NavigationTypeLocation.NONE
                        },
                        pageLabel = event.menuItemView.contentArea.label,
                        areaId = if (event is OpenMenuItemEvent.OpenContentAreaMenuItem) event.menuItemView.contentArea.uuid else event.menuItemView.contentArea.areaId,
                        contentGroupId = (event.menuItemView as? MenuItemPreview.MenuPreview.ContentAreaMenuPreview)?.contentGroupId
                            ?: ""
                    )
                )
                when {
                    // The root area is already on screen and the landing is hidden, so only the
                    // loader is finished and no navigation happens.
                    action.areaTv.uuid == homeRouter.rootTag && landingPageState.isShown.not() -> {
                        contentNavigator.setState(LoaderState.FinishLoading)
                    }
                    action.areaTv.isPromoCode -> {
                        // A promo-code area opened from the horizontal menu or chips opens the
                        // promo-code login, while from the side menu it navigates like any other
                        // area.
                        if (action.fragmentTransaction is DefaultUriSource) {
                            homeRouter.showChooseAuthType(LoginNavigatorType.PromoCode, null)
                        } else {
                            landingPageState.isShown = false
                            homeRouter.navigateToMenuArea(action)
                        }
                    }
                    else -> {
                        // The landing flag is cleared before routing because the new area replaces
                        // the landing.
                        landingPageState.isShown = false
                        homeRouter.navigateToMenuArea(action)
                    }
                }
                // Only pushes FinishLoading when contentNavigator is not already in that state, so
                // observers do not get a repeated value.
                if (contentNavigator.state.value !is LoaderState.FinishLoading)
                    contentNavigator.setState(LoaderState.FinishLoading)
                // Invoked after the router call and the loader update, on the main thread.
                onComplete?.invoke()
            }
        }
    }

    private fun loadMenuAreaFragmentWithPinCheck(event: OpenMenuItemEvent) {
        job = scope.launch {
            // Empty previews and events whose area is null open nothing.
            if (event.menuItemView is MenuItemPreview.EmptyMenuPreview) return@launch
            val contentArea = event.menuItemView.contentArea ?: return@launch
            if (contentArea.pinProtected) {
                // An authorized user gets a PIN status request; otherwise the area is pushed and
                // login is shown with a restore intent.
                if (authStorage.isAuth()) {
                    pendingObserver?.dispose()
                    pendingObserver = null
                    // When the parental-control storage is not authorized, no request is made:
                    // false is emitted directly, which leads to the PIN screen.
                    pendingObserver = (if (parentalControl.storage.isAuth()
                            .not()
                    ) Single.just(false) else parentalControl.repository.api.requestCheckPinCodeStatus())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { isPinRequired -> handlePinCodeStatus(event, isPinRequired) },
                            {
                                // A failed request is handled like a false status, so the PIN
                                // screen is shown.
                                it.printStackTrace()
                                handlePinCodeStatus(event, false)
                            }
                        )
                } else {
                    // The area is pushed before login, so the stack already holds it when login
                    // returns.
                    addItemToStack(event)
                    navigateToLoginWithRestore(contentArea)
                }
            } else {
                loadMenuAreaFragment(event)
            }
        }
    }

    /**
     * A validated PIN opens the area as any other; otherwise the PIN screen is shown with the
     * event, and the home screen opens the area once the PIN is confirmed.
     */
    private fun handlePinCodeStatus(event: OpenMenuItemEvent, validated: Boolean) {
        if (validated) {
            loadMenuAreaFragment(event)
        } else {
            homeRouter.showAskPinCode(event)
        }
    }

    /**
     * Its one caller runs only for pin-protected areas, so from there the restore intent is always
     * set.
     */
    private suspend fun navigateToLoginWithRestore(contentArea: ContentArea) {
        withContext(Dispatchers.Main) {
            homeRouter.showChooseAuthType(
                loginType = LoginNavigatorType.AdultContent,
                intent = if (contentArea.pinProtected) RestoreIntent.ContentAreaRestoreIntent(
                    contentArea
                ) else null
            )
        }
    }

    /**
     * Returns at once; the stack is cleared in a separate coroutine in scope.
     */
    private fun toLandingPage() {
        scope.launch {
            menuData.clearMenuStack()
        }
    }
}
