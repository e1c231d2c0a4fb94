package tv.oneplusone.ui.menu.ui.model

/** Where a side-menu item stands: in the top block, the bottom block, or nowhere (empty item). */
enum class MenuPositionKey {
    TOP,
    BOTTOM,
    EMPTY
}
