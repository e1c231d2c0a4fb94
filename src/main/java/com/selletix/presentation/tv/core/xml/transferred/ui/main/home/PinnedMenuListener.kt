/*
 * Keeps the current pinned menu state in a state flow starting at Default, exposes a read-only
 * view of it, and applies new states in coroutines on the main dispatcher.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PinnedMenuListener() {
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val pinnedMenuStateFlow = MutableStateFlow<PinnedMenuState>(PinnedMenuState.Default)

    val liveData = pinnedMenuStateFlow.asStateFlow()

    fun setPinnedMenuState(pinnedMenuState: PinnedMenuState) {
        // Returns before the value changes, so reading the flow right after this call may still
        // give the old state.
        scope.launch(Dispatchers.Main) {
            while (true) {
                val prevValue = pinnedMenuStateFlow.value
                if (pinnedMenuStateFlow.compareAndSet(prevValue, pinnedMenuState)) {
                    break
                }
            }
        }
    }
}
