/*
 * Invoking it clears the menu stack through lifecycleOwner.e, then returns the stored item list; a
 * non-MenuStackDataRepositoryImpl e throws ClassCastException.
 */
package com.ixdezo.tv.usecase

import androidx.lifecycle.b_2
import tv.oneplusone.ui.menu.data.MenuStackDataRepositoryImpl

class AuthSuccessMenuItems(
    private val lifecycleOwner: b_2,
    private val menuItems: List<Int>
) {
    suspend operator fun invoke(): List<Int> {
        (lifecycleOwner.e as MenuStackDataRepositoryImpl).clearMenuStack()
        return menuItems
    }
}
