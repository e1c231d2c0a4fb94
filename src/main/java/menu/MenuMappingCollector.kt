/*
 * Wraps a downstream flow collector and reshapes each value according to the branch fixed at
 * construction. With branch 0 the value is taken as a list of content areas, expanded into menu
 * previews through the view model's pin config, sorted into fixed slots and emitted as one ordered
 * menu list. Any other branch passes the value through unchanged, after moving the view model's
 * shared menu state holder to MenuLoadedState. The view model supplies both the item builder and
 * the login state that decides which slot is shown.
 */
package menu

import app.presentation.areaIdKey
import app.presentation.isMyArea
import app.presentation.isPromoCode
import app.presentation.isSearch
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.tv.ui.main.home.menu.MenuZapper
import landing.isLanding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import com.google.firebase.crashlytics.FirebaseCrashlytics as AppLogger
import menu.state.MenuLoadedState
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview

class MenuMappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val menuViewModel: MenuZapper,
    private val branch: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val menuItemPreviews = value as List<ContentArea>

                AppLogger.getInstance().log("loadMenu listContentAreas.size = ${menuItemPreviews.size} listContentAreas = $menuItemPreviews  ")
                val pinConfig = menuViewModel.pinConfig
                val profileManager = menuViewModel.profileManager

                // An empty input gives an empty list, so in that case no TransparentPreview is
                // appended at the end.
                val result = if (menuItemPreviews.isEmpty()) {
                    emptyList<MenuItemPreview>()
                } else {
                    val items = menuItemPreviews
                        .map { contentArea -> pinConfig.buildItems(contentArea, false) }
                        .flatten()

                    // Each slot starts as EmptyMenuPreview, which serves as the not-found marker
                    // checked during assembly. If several previews match one slot, the last one in
                    // input order wins.
                    var userProfilePreview: MenuItemPreview = MenuItemPreview.EmptyMenuPreview
                    var myAreaPreview: MenuItemPreview = MenuItemPreview.EmptyMenuPreview
                    var settingsPreview: MenuItemPreview = MenuItemPreview.EmptyMenuPreview
                    var promoCodePreview: MenuItemPreview = MenuItemPreview.EmptyMenuPreview
                    var bookingPreview: MenuItemPreview = MenuItemPreview.EmptyMenuPreview
                    var appsPreview: MenuItemPreview = MenuItemPreview.EmptyMenuPreview
                    var searchPreview: MenuItemPreview = MenuItemPreview.EmptyMenuPreview
                    val categoriesPreview = mutableListOf<MenuItemPreview>()
                    items.forEach {
                        when (it) {
                            is MenuItemPreview.UserProfilePreview, is MenuItemPreview.AnonymousProfilePreview -> {
                                userProfilePreview = it
                            }

                            is MenuItemPreview.ContentAreaWithIconPreview, is MenuItemPreview.MenuPreview -> {
                                // The checks run in order, so an area that passes several tests
                                // lands only in the first matching slot. Anything not caught by a
                                // named slot becomes a category.
                                when {
                                    it.contentArea.isMyArea -> myAreaPreview = it
                                    it.contentArea.isSearch -> searchPreview = it
                                    it.contentArea.areaIdKey() == "SETTINGS"
                                            -> settingsPreview = it

                                    it.contentArea.isLanding() -> bookingPreview = it
                                    it.contentArea.isPromoCode -> promoCodePreview = it
                                    it.contentArea.areaIdKey() == "APPS" -> appsPreview = it
                                    else -> categoriesPreview.add(it)
                                }
                            }

                            else -> Unit
                        }
                    }
                    // Final order is profile, settings, apps, then my area when logged in or promo
                    // code when logged out, then search, then the categories. For example, a
                    // logged-in user with profile, settings, search, booking and two categories
                    // but no my area gets: profile, settings, search, booking, category 1,
                    // category 2, TransparentPreview.
                    val menuItems = mutableListOf<MenuItemPreview>()
                    if (userProfilePreview !is MenuItemPreview.EmptyMenuPreview) menuItems.add(
                        userProfilePreview
                    )
                    if (settingsPreview !is MenuItemPreview.EmptyMenuPreview) menuItems.add(settingsPreview)
                    if (appsPreview !is MenuItemPreview.EmptyMenuPreview) menuItems.add(appsPreview)
                    if (profileManager.active.isLoggedIn) {
                        if (myAreaPreview !is MenuItemPreview.EmptyMenuPreview) menuItems.add(myAreaPreview)
                    } else {
                        if (promoCodePreview !is MenuItemPreview.EmptyMenuPreview) menuItems.add(promoCodePreview)
                    }
                    if (searchPreview !is MenuItemPreview.EmptyMenuPreview) menuItems.add(searchPreview)
                    // Booking goes to index 0 so it leads the categories group, ahead of the other
                    // categories in their input order.
                    if (bookingPreview !is MenuItemPreview.EmptyMenuPreview) categoriesPreview.add(
                        0,
                        bookingPreview
                    )
                    // Every non-empty result ends with this TransparentPreview.
                    categoriesPreview.add(MenuItemPreview.MenuPreview.TransparentPreview)

                    menuItems + categoriesPreview
                }

                downstream.emit(result)
            }

            else -> {
                // Moves the menu state to the loaded one before passing the list on
                val menuStateHolder = menuViewModel.menuStateHolder
                // The update is skipped when the state is already MenuLoadedState, so repeated
                // emissions do not write it again.
                if (menuStateHolder.state.value != MenuLoadedState) {
                    menuStateHolder.mutableState.update { MenuLoadedState }
                }
                downstream.emit(value)
            }
        }
    }
}
