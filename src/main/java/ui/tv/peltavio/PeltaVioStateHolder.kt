/*
 * Holds the current PeltaVioState alongside per-id maps, and tells every registered listener the
 * old and new state whenever setState receives a different value.
 */
package ui.tv.peltavio

import app.pagination.PaginationState
import com.ixdezo.tv.util.pagination.PaginationLimit.DefaultLimit
import matchstate.MatchCenterStateListener

class PeltaVioStateHolder {
    @JvmField
    var state: PeltaVioState? = null

    val cgIdToLoadedItems: MutableMap<String, MutableList<Any>> = mutableMapOf()
    val loadedItems: MutableMap<String, SavedContentGroupState> = mutableMapOf()
    val tabToScrolledState: MutableMap<String, PaginationState> = mutableMapOf()
    val listeners = mutableSetOf<MatchCenterStateListener>()

    /**
     * Returns pagination state by id, creating it on first request.
     *
     * @param id id of the state
     * @return pagination state by id
     */
    fun getTabState(id: String): PaginationState {
        // Reuses the cached pagination state so a tab keeps its page across calls; a new state
        // starts at page 0 and is cached under id.
        val tabState = tabToScrolledState[id]
        if (tabState != null) return tabState
        val newTabState = PaginationState().apply {
            this.pageIndex = 0
            listOf(DefaultLimit(20), DefaultLimit(12))
        }
        tabToScrolledState[id] = newTabState
        return newTabState
    }

    fun setState(newState: PeltaVioState?) {
        // States are data classes, so an equal state is skipped and listeners hear only real
        // changes.
        if (newState == state) {
            return
        }
        val oldState = state
        state = newState
        listeners.forEach { it.onChanged(ChangeResults(oldState, newState)) }
    }
}
