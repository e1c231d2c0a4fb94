/*
 * Trims the menu stack repository off the main thread when the top fragment reports itself active,
 * then returns to the main thread to drop the last navigation event and pop the back stack through
 * popLastNavigationEvent.
 */
package com.ixdezo.tv.navigation.back_press_handler.home

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment as ContentAreaClickHandler
import com.ixdezo.tv.ui.main.home.HomeFragment
import app.playback.flags.ActiveFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun onBackPressedFragmentPop(
    backPressedFragment: ContentAreaClickHandler,
    fragmentManager: FragmentManager,
) {
    // An empty fragment list skips the trim, but the pop below still runs.
    fragmentManager.fragments.lastOrNull()?.let { fragment ->
        if (fragment is ActiveFlag &&
            fragment.isActive()
        ) {
            val homeFragment = backPressedFragment as HomeFragment
            val menuStackDataRepositoryImpl = homeFragment.viewModel.menuStackDataRepository
            menuStackDataRepositoryImpl.popLastIfMoreThanOneAreas()
        }
    }
    // Fragment and navigator state are touched only on Main; callers launch this on IO.
    withContext(Dispatchers.Main) {
        popLastNavigationEvent(backPressedFragment, fragmentManager)
    }
}
