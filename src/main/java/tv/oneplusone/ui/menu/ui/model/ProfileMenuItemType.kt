package tv.oneplusone.ui.menu.ui.model

/** Kind of the profile entry at the top of the side menu: a signed-in profile or the anonymous one. */
enum class ProfileMenuItemType {
    PROFILE,
    ANONYMOUS
}
