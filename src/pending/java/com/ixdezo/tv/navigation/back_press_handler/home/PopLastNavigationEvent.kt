/*
 * Drops the newest recorded navigation event, makes the one before it current, and then pops the
 * home back stack entry.
 */
package com.ixdezo.tv.navigation.back_press_handler.home

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment as ContentAreaClickHandler
import com.ixdezo.tv.ui.main.home.HomeFragment

internal fun popLastNavigationEvent(
    backPressedFragment: ContentAreaClickHandler,
    fragmentManager: FragmentManager,
) {
    val homeFragment = backPressedFragment as HomeFragment
    val navigationEventDataHolder = homeFragment.navigationEventDataHolder
    val analyticsEvents = navigationEventDataHolder.events

    // At least one event is always kept: [A, B, C] becomes [A, B] with lastInfo B, while a single
    // event is left untouched.
    if (!analyticsEvents.isEmpty() && analyticsEvents.size > 1) {
        analyticsEvents.pollLast()
        val lastInfo = analyticsEvents.last
        navigationEventDataHolder.lastInfo = lastInfo
    }
    // Runs even when no event was dropped.
    HomeOnBackPressedHandler.popBackStackEntry(backPressedFragment, fragmentManager)
}
