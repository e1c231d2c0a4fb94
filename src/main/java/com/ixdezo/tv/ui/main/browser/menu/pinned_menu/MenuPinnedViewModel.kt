package com.ixdezo.tv.ui.main.browser.menu.pinned_menu

import auth.AuthInMemoryStorage
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.tv.ui.main.home.menu.MenuZapper
import com.brimetec.data.local.ProfileManager
import app.content.flow.ContentAreaFlowFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.state5.BaseViewModel

/**
 * A view model for the pinned menu.
 *
 * @param pinnedMenuItemsFactory An instance of [PinnedMenuHolder], source of the current user.
 * @param menuZapper Not used by this view model.
 * @param userTypeProvider An instance of [UserRoleChecker], passed on to [BaseViewModel].
 * @param authInMemoryStorage In-memory storage for auth-related data.
 * @param userTypeResourcesProvider An instance of [Placeholder], passed on to [BaseViewModel].
 * @param contentAreaFlowFactory Passed on to [BaseViewModel].
 * @param menuNavigationController Passed on to [BaseViewModel].
 */
class MenuPinnedViewModel(
    private val pinnedMenuItemsFactory: PinnedMenuHolder,
    menuZapper: MenuZapper,
    private val profileManager: ProfileManager,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    contentAreaFlowFactory: ContentAreaFlowFactory?,
    menuNavigationController: MenuNavigationController,
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController,
) {
    /**
     * Starts empty, so a collector may see an empty list before the first refresh replaces it; the
     * init block fills it at construction.
     */
    private val _pinnedItems = MutableStateFlow<List<PinnedMenuItem>>(listOf())
    val pinnedItemsFlow: StateFlow<List<PinnedMenuItem>> = _pinnedItems.asStateFlow()

    init {
        refreshPinnedItems()
    }

    /**
     * Rebuilds all four items from the active profile's login state; call again after login or
     * logout, since nothing here watches for that change.
     */
    fun refreshPinnedItems() {
        _pinnedItems.update {
            // Login state is read once so the header and the first icon always agree within one
            // emitted list.
            val loggedIn = profileManager.active.isLoggedIn
            val headerItem = if (loggedIn) {
                // A missing current user or avatar gives an empty string, which the fragment shows
                // as the default avatar image.
                PinnedMenuItem.HeaderItem.UserItem(pinnedMenuItemsFactory.menuSource.currentUser()?.avatar.orEmpty())
            } else {
                PinnedMenuItem.HeaderItem.AnonymousEnterItem(R.drawable.ic_anonymous_menu_item)
            }
            val firstIcon =
                if (loggedIn) R.drawable.ic_favorite_icon else R.drawable.ic_gift_icon

            // Order is header first, then the first, second and third items, one of each.
            listOf(
                headerItem,
                PinnedMenuItem.FirstItem(firstIcon),
                PinnedMenuItem.SecondItem(R.drawable.ic_search_icon),
                PinnedMenuItem.ThirdItem(R.drawable.ic_menu_burger),
            )
        }
    }
}
