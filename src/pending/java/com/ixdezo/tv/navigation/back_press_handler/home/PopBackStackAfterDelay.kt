/*
 * Pops a home back stack entry through popBackStackEntry after a 50 ms pause.
 */
package com.ixdezo.tv.navigation.back_press_handler.home

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment as ContentAreaClickHandler
import kotlinx.coroutines.delay

internal suspend fun popBackStackAfterDelay(
    backPressedFragment: ContentAreaClickHandler,
    fragmentManager: FragmentManager,
) {
    // Called from lifecycleScope, so if that scope is cancelled during the wait the pop never
    // runs.
    delay(POP_BACK_STACK_DELAY)
    HomeOnBackPressedHandler.popBackStackEntry(backPressedFragment, fragmentManager)
}

/**
 * Milliseconds, as kotlinx delay expects.
 */
private const val POP_BACK_STACK_DELAY = 50L
