/*
 * Turns one ContentArea into the side-menu entries shown for it, returning a single-element list
 * in every branch. The branch is chosen by the area's key and flags, checked in order. Profile
 * areas also depend on the login state and the stored user. Search also depends on which menu item
 * is currently selected in the MenuPreviewState flow. Unmatched areas fall back to a plain
 * ContentAreaMenuPreview that uses the area's own label.
 */
package tv.menu.area

import androidx.annotation.DrawableRes
import app.menu.state.MenuPreviewState
import app.presentation.isMyArea
import app.presentation.isPromoCode
import app.presentation.isSearch
import app.presentation.areaIdKey as toAreaIdKey
import app.presentation.toSection
import app.user.UserSessionStore
import auth.AuthInMemoryStorage
import com.kyivstar.tv.nonmarket.R
import com.ixdezo.android.domain.model.content.ContentArea
import com.brimetec.domain.model.content.AreaId
import landing.isLanding
import resources.ResourceProvider
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview
import tv.oneplusone.ui.menu.ui.model.ProfileMenuItemType

class ContentAreaMenuMapper(
    val userRepository: UserSessionStore,
    val stringProvider: ResourceProvider,
    val authService: AuthInMemoryStorage,
    val menuState: MenuPreviewState,
) {

    companion object {
        @JvmStatic
        @DrawableRes
        fun iconRes(section: AreaId.Section): Int = when (section) {
            AreaId.Section.PROMOCODE -> R.drawable.ic_side_menu_gift
            AreaId.Section.SETTINGS -> R.drawable.ic_side_menu_settings
            AreaId.Section.MY_VIDEO -> R.drawable.ic_side_menu_my_video
            AreaId.Section.SEARCH -> R.drawable.ic_side_menu_search
            AreaId.Section.APPS -> R.drawable.ic_side_menu_apps
            else -> R.drawable.ic_menu_movie
        }
    }

    fun buildItems(area: ContentArea, withSearchAndFilters: Boolean): List<MenuItemPreview> {
        return when {
            area.toAreaIdKey() == "PROFILE" -> {
                // A signed-out user gets a login entry built from a copy of the area with a
                // replaced label. The original area is left unchanged.
                if (!authService.isAuth()) {
                    val anonymousArea = area.copy(label = "PROFILE_ANONYMOUS")
                    listOf(
                        MenuItemPreview.AnonymousProfilePreview(
                            anonymousArea,
                            ProfileMenuItemType.ANONYMOUS,
                            stringProvider.getString(R.string.menu_logIn),
                            false,
                            anonymousArea.uuid
                        )
                    )
                } else {
                    // A missing user, or a missing first name or avatar, gives an empty string, so
                    // the preview never receives null.
                    val userName = userRepository.getUser()?.firstName ?: ""
                    val avatarUrl = userRepository.getUser()?.avatar ?: ""
                    mutableListOf<MenuItemPreview>().apply {
                        add(
                            MenuItemPreview.UserProfilePreview(
                                contentArea = area,
                                userImage = avatarUrl,
                                userName = userName,
                                itemType = ProfileMenuItemType.PROFILE,
                                false,
                                area.uuid
                            )
                        )
                    }

                }
            }

            // when takes the first match, so an area that passes both these checks and isSearch
            // gets the plain label and icon, never the search-and-filters title.
            area.isMyArea ||
                    area.toAreaIdKey() == "SETTINGS" ||
                    area.isPromoCode ||
                    area.toAreaIdKey() == "APPS" -> {
                listOf(
                    MenuItemPreview.ContentAreaWithIconPreview(
                        area, area.label,
                        iconRes(area.toSection()),
                        false,
                        area.uuid
                    )
                )
            }

            area.isSearch -> {
                // Reads the flow's current value once. The label is not refreshed when the
                // selection changes later.
                val currentLabel = menuState.readOnlyFlow.value
                    .firstOrNull { it.isSelected }?.contentArea
                // The search-and-filters title is used only if the selected area is a landing and
                // withSearchAndFilters is true. With no selected item, currentLabel is null and
                // the area's own label is kept.
                listOf(
                    MenuItemPreview.ContentAreaWithIconPreview(
                        area,
                        if (currentLabel?.isLanding() == true && withSearchAndFilters) stringProvider.getString(R.string.menu_search_and_filters)
                        else area.label,
                        iconRes(area.toSection()),
                        false,
                        area.uuid
                    )
                )
            }

            else -> listOf(
                MenuItemPreview.MenuPreview.ContentAreaMenuPreview(
                    area,
                    false,
                    area.label,
                    true,
                    ""
                )
            )
        }
    }
}
