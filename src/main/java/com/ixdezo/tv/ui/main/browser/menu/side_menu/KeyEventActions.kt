/*
 * Five parcelable singleton key actions (click, back, right, up, down) in a sealed hierarchy, so
 * they can pass through Bundles and be matched exhaustively.
 */
package com.ixdezo.tv.ui.main.browser.menu.side_menu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class KeyEventActions : Parcelable {
    @Parcelize
    data object ClickEvent : KeyEventActions()

    @Parcelize
    data object BackEvent : KeyEventActions()

    @Parcelize
    data object RightEvent : KeyEventActions()

    @Parcelize
    data object UpEvent : KeyEventActions()

    @Parcelize
    data object DownEvent : KeyEventActions()
}
