/*
 * Decides what a back press on the home screen does from three checks in order: login-back mode
 * with more than one home fragment, a menu back stack deeper than one entry, or neither. The first
 * runs an Action on a fragment and then logs out or pops the home stack; the second leaves the
 * auth chooser in anonymous mode or pops menu content through onBackPressedFragmentPop; the third
 * shows the menu. popBackStackEntry keeps the navigator's per-section history and title in step
 * with each pop and ends the home loader.
 */
package com.ixdezo.tv.navigation.back_press_handler.home

import app.actions.Action
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment as ContentAreaClickHandler
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.LoginNavigatorType
import com.selletix.presentation.tv.core.xml.transferred.util.manager.loader.LoaderState
import com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type.ChooseAuthTypeFragment
import com.ixdezo.tv.ui.main.grid.HomeGridFragment
import com.ixdezo.tv.ui.main.home.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object HomeOnBackPressedHandler {

    fun onBackPressed(backPressedFragment: ContentAreaClickHandler) {
        // The caller must pass a HomeFragment; any other fragment makes this cast throw.
        val homeFragment = backPressedFragment as HomeFragment
        val menuAreaContentFragment = homeFragment.homeNavigator.menuAreaContentFragment
        val menuFragmentManager = menuAreaContentFragment?.getParentFragmentManager()
        val fragmentManager = homeFragment.getParentFragmentManager()
        val loginNeedBackNavigationHolder = homeFragment.loginNeedBackNavigationHolder

        if (loginNeedBackNavigationHolder.enabled && fragmentManager.fragments.size > 1) {
            // Counts attached fragments, not back stack entries; with 3 fragments the one at index
            // 1 is taken.
            val backStackEntryCount = fragmentManager.fragments.size
            val fragment = fragmentManager.fragments[backStackEntryCount - 2]
            when {
                // With more than two fragments the one below the top runs its Action; with exactly
                // two the top menu fragment runs it instead, and runCatching absorbs an empty menu
                // list.
                backStackEntryCount > 2 -> (fragment as? Action)?.run()
                backStackEntryCount == 2 && menuFragmentManager != null -> {
                    runCatching {
                        menuFragmentManager.fragments?.let { menuFragments ->
                            (menuFragments[menuFragments.size - 1] as? Action)?.run()
                        }
                    }
                }
            }
            val logoutManager = homeFragment.logoutManager
            // While a logout is under way the back press completes it instead of popping.
            if (logoutManager.loggingOut) {
                logoutManager.logout(ignoreResponse = false)
            } else {
                fragmentManager.popBackStackImmediate()
            }

        } else if (menuFragmentManager != null && menuFragmentManager.backStackEntryCount > 1) {
            // Leaving the auth chooser in anonymous mode restores live with Home, ends anonymous
            // mode and pops after a short delay.
            if (menuFragmentManager.fragments.last() is ChooseAuthTypeFragment && homeFragment.anonymousState.enabled) {
                homeFragment.homeNavigator.navigateToLiveRestore(LoginNavigatorType.Home)
                homeFragment.anonymousState.enabled = false
                homeFragment.lifecycleScope.launch {
                    popBackStackAfterDelay(backPressedFragment, menuFragmentManager)
                }
            } else {
                // A back press here does nothing unless contentBackHandler exists and accepts it;
                // the pop starts on IO and onBackPressedFragmentPop moves to Main.
                if (homeFragment.homeNavigator.contentBackHandler?.canHandleBack() == true) {
                    homeFragment.lifecycleScope.launch(Dispatchers.IO) {
                        onBackPressedFragmentPop(backPressedFragment, menuFragmentManager)
                    }
                }
            }
        } else {
            // At the menu root an accepted back press reveals the menu instead of popping.
            if (homeFragment.homeNavigator.contentBackHandler?.canHandleBack() == true) {
                homeFragment.homeNavigator.showMenu(null)
            }
        }
    }

    /**
     * Must run on the main thread, since it edits navigator state and pops the given manager.
     */
    fun popBackStackEntry(fragment: ContentAreaClickHandler, homeFragmentManager: FragmentManager) {
        val homeFragment = fragment as HomeFragment
        val homeNavigator = homeFragment.homeNavigator
        val historyList = homeNavigator.history[homeNavigator.currentSection]
        if (historyList?.size != null) {
            // With fewer than two history entries the index lastIndex - 1 is negative, the lookup
            // throws and runCatching leaves history unchanged; with [A, B, C], currentFragment
            // becomes B and C is removed.
            runCatching {
                homeNavigator.currentFragment = historyList[historyList.lastIndex - 1]
                // remove previous history item
                val historyItem = historyList[historyList.lastIndex]
                // Dropping a grid restores the title from the head of names; an empty queue leaves
                // the title as it is.
                if (historyItem is HomeGridFragment) {
                    homeNavigator.titleHolder.names.pollFirst()?.also { name ->
                        homeNavigator.titleHolder.name = name
                    }
                }
                homeNavigator.history[homeNavigator.currentSection]?.remove(historyList[historyList.lastIndex])
            }
        }
        // A failed pop is swallowed so the loader still finishes below.
        runCatching {
            homeFragmentManager.popBackStackImmediate()
        }
        val loaderStateHandler = homeFragment.homeLoaderManager
        loaderStateHandler.setState(LoaderState.FinishLoading)
    }
}
