package com.ixdezo.tv.navigation.auth

import com.ixdezo.tv.util.extension.observeFlowCreatedScoped
import kotlinx.coroutines.launch
import owner.ScopeOwner

fun AuthNavigationHolder.startRightSideDialogEventListener(owner: ScopeOwner) {
    rightSideDialogEvents.observeFlowCreatedScoped(owner) { event ->
        scope.launch {
            observeRightSideMenu(event)
        }
    }
}
