/*
 * Loads the menu and updates pinned-menu state. The caller starts with loadLocalMenuItems, which
 * runs loadMenuAndSetPinState on an IO coroutine. That method calls loadMenu, then sends
 * UpdatePinnedMenu(0). loadMenu maps content areas into menu previews and stores a non-empty
 * result in menuDataHolder; an empty result or any exception goes to onLoadMenuError.
 */
package com.ixdezo.tv.ui.main.home.menu

import app.menu.state.MenuPreviewState
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuState
import com.brimetec.data.local.ProfileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transform
import com.ixdezo.android.domain.model.content.ContentArea
import menu.MenuMappingCollector
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview
import com.google.firebase.crashlytics.FirebaseCrashlytics as AppLogger
import contentarea.ContentAreaRepository as ScrollControllerFactory
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.PinnedMenuListener as PinStateHolder
import tv.menu.area.ContentAreaMenuMapper as ContentAreaMenuConfig
import tv.menu.area.ContentAreaMenuMapper

class MenuZapper(
    private val menuRepository: ScrollControllerFactory,
    private val pinnedMenuState: PinnedMenuListener,
    private val menuDataHolder: MenuPreviewState,
    val profileManager: ProfileManager,
    private val pinStateHolder: PinStateHolder,
    config: ContentAreaMenuConfig,
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later loads can still
     * start.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val menuStateHolder = menu.state.MenuStateHolder()
    /**
     * Builds a new mapper from four of the config's dependencies.
     */
    val pinConfig = ContentAreaMenuMapper(
        userRepository = config.userRepository,
        stringProvider = config.stringProvider,
        authService = config.authService,
        menuState = config.menuState,
    )

    fun loadLocalMenuItems() {
        // Starts the load and returns at once; callers get no Job to wait on.
        scope.launch(Dispatchers.IO) {
            loadMenuAndSetPinState()
        }
    }

    /**
     * Takes only the first mapped list emitted for getContentAreas(true), so later emissions are
     * ignored.
     */
    suspend fun loadMenu() {
        try {
            menuRepository.getContentAreas(true)
                .toFlowable()
                .asFlow()
                .transform<List<ContentArea>, List<MenuItemPreview>> { MenuMappingCollector(this as FlowCollector<Any?>, this@MenuZapper, 0).emit(it) }
                .first()
                .takeIf { menuList -> menuList.isNotEmpty() }
                ?.let { menuList ->
                    menuDataHolder.setMenuData(menuList)
                    // The log call returns Unit, not null, so the elvis branch runs only when
                    // takeIf drops an empty list.
                    AppLogger.getInstance().log("onSuccess loadMenu newMenuData = $menuList")
                } ?: onLoadMenuError()
        } catch (ex: Throwable) {
            // Catches any Throwable, including one from first() when the flow ends without
            // emitting.
            onLoadMenuError()
        }
    }

    suspend fun loadMenuAndSetPinState() {
        loadMenu()
        // Runs after loadMenu both on success and after onLoadMenuError has set Default.
        pinnedMenuState.setPinnedMenuState(PinnedMenuState.UpdatePinnedMenu(0))
    }

    fun onLoadMenuError() {
        // On error the holder still has its earlier value, since setMenuData was not called.
        AppLogger.getInstance().log("onError loadMenu menuData.value = ${menuDataHolder.readOnlyFlow.value}")
        pinStateHolder.setPinnedMenuState(PinnedMenuState.Default)
    }
}
