/*
 * Launches a coroutine on the holder's scope for each right-side dialog event, where
 * observeRightSideMenu saves its error data.
 */
package com.ixdezo.tv.navigation.auth

import com.ixdezo.tv.util.extension.observeFlowCreatedScoped
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleOwner

fun AuthNavigationHolder.startRightSideDialogEventListener(owner: LifecycleOwner) {
    rightSideDialogEvents.observeFlowCreatedScoped(owner) { event ->
        scope.launch {
            observeRightSideMenu(event)
        }
    }
}
