/*
 * Parcelable menu events: three object signals for close, back and empty menu, plus a click event
 * carrying the menu item preview to load.
 */
package com.ixdezo.tv.model.menu

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import tv.oneplusone.ui.menu.ui.model.MenuItemPreview

sealed interface MenuEvent : Parcelable {
    @Parcelize
    data object CloseEvent : MenuEvent
    @Parcelize
    data object BackEvent : MenuEvent
    @Parcelize
    data object EmptyMenuEvent : MenuEvent

    sealed class ClickEvents : MenuEvent {
        @Parcelize
        data class LoadMenuArea(val menuItem: MenuItemPreview) : ClickEvents()
    }
}
