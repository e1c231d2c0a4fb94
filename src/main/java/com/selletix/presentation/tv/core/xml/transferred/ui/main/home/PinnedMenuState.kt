/*
 * Parcelable sealed set of pinned menu states.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PinnedMenuState : Parcelable {
    @Parcelize
    data object Default : PinnedMenuState()

    @Parcelize
    data object HidePinnedMenu : PinnedMenuState()

    @Parcelize
    data object ShowPinnedMenu : PinnedMenuState()

    @Parcelize
    data class UpdatePinnedMenu(private val stamp: Long = System.nanoTime()) : PinnedMenuState()
}
