/*
 * Defines the parcelable entries the pinned menu shows: a header holding an avatar URL or an
 * anonymous icon, plus three icon slots.
 */
package com.ixdezo.tv.ui.main.browser.menu.pinned_menu

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

sealed class PinnedMenuItem : Parcelable {
    /**
     * HeaderItem only groups its two nested classes, which extend PinnedMenuItem directly.
     */
    object HeaderItem {
        @Parcelize
        data class UserItem(val avatar: String) : PinnedMenuItem()

        @Parcelize
        data class AnonymousEnterItem(
            @DrawableRes val icon: Int,
        ) : PinnedMenuItem()
    }

    @Parcelize
    data class FirstItem(
        @DrawableRes val icon: Int,
    ) : PinnedMenuItem()

    @Parcelize
    data class SecondItem(
        @DrawableRes val icon: Int,
    ) : PinnedMenuItem()

    @Parcelize
    data class ThirdItem(
        @DrawableRes val icon: Int,
    ) : PinnedMenuItem()
}
