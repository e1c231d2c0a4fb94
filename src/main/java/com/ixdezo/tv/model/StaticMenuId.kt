package com.ixdezo.tv.model

/**
 * The fixed entries of the profile menu, named by the menu item's id; the order is the one the
 * icon and click handlers dispatch on.
 */
enum class StaticMenuId {
    LOGOUT,
    CREATE_PROFILE
}
